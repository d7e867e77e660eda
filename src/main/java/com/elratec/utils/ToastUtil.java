/*
 * Static helper that builds and shows a short toast for the given activity, which must be
 * non-null.
 */
package com.elratec.utils;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Callers may be on the game thread, so the toast is posted to the UI thread.
     */
    public static void showToast(Activity activity, String text) {
        activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }
}
