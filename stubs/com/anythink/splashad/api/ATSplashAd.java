// Stand-in for the AnyThink ad SDK: a splash ad that loads at once, shows as a plain solid-colour
// view and dismisses itself after a few seconds.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

public class ATSplashAd {
    private static final long SHOW_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded();
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(255, 140, 0));
        // A click here only calls onAdClick, whereas the real SDK also opens the ad's landing
        // page.
        ad.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow(info);
        handler.postDelayed(() -> listener.onAdDismiss(info), SHOW_MILLIS);
    }

    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}
