/*
 * Registers the shared activity tracker at app start, so every activity is tracked, including the
 * first.
 */
package com.aries.jjdz.mz;

import android.app.Application;

import com.elratec.utils.ActivityStackUtil;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityStackUtil.getInstance());
    }
}
