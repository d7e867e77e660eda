/*
 * Gives the ad classes default report methods through a mixin interface, so implementing it yields
 * load-fail, show and video-end log lines under one tag.
 */
package com.elratec.ad;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Ad event reports shared by the ad classes: one log line per event.
 */
public interface ADReport {
    /**
     * Tests read the reports back by this tag.
     */
    String TAG = "ADReport";

    default void adLoadFailReport(AdError adError) {
        Log.i(TAG, "load fail: " + adError.getFullErrorInfo());
    }

    default void adShowReport(ATAdInfo atAdInfo) {
        Log.i(TAG, "show: " + atAdInfo);
    }

    default void adVideoEndReport(ATAdInfo atAdInfo) {
        Log.i(TAG, "video end: " + atAdInfo);
    }
}
