/*
 * Full-screen activity that shows a splash ad and closes itself when the ad ends or cannot be
 * loaded. onCreate inflates the layout and creates the splash ad with this activity as listener.
 * It then either shows an ad that is already ready or starts a load, after which onAdLoaded shows
 * the ad in the same container. A load error and a dismissal both go through jumpToMainActivity,
 * which finishes the activity. Every lifecycle and ad callback first builds a join point and
 * passes it to LogAspect, and onDestroy releases the splash ad.
 */
package com.elratec.ad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.aries.jjdz.mz.R;
import com.elratec.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SplashADActivity extends Activity implements ATSplashAdListener, ADReport {
    /**
     * Join point descriptors shared by all instances, filled by the static initializer before any
     * method uses them.
     */
    private static JoinPoint.StaticPart onCreatePart = null;
    private static JoinPoint.StaticPart adLoadedPart = null;
    private static JoinPoint.StaticPart noAdErrorPart = null;
    private static JoinPoint.StaticPart adShowPart = null;
    private static JoinPoint.StaticPart adClickPart = null;
    private static JoinPoint.StaticPart adDismissPart = null;
    private static JoinPoint.StaticPart jumpToMainActivityPart = null;
    private static JoinPoint.StaticPart onDestroyPart = null;
    /**
     * Container the ad renders into. It is set in onCreate before the load starts, so it is
     * already assigned when onAdLoaded runs.
     */
    private FrameLayout content = null;
    private ATSplashAd atSplashAd = null;

    static {
        initJoinPoints();
    }

    // Static join point descriptions passed to LogAspect for each logged method
    private static void initJoinPoints() {
        Factory factory = new Factory("SplashADActivity.java", SplashADActivity.class);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.elratec.ad.SplashADActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 21);
        adLoadedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAdLoaded", "com.elratec.ad.SplashADActivity", "", "", "", "void"), 35);
        noAdErrorPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNoAdError", "com.elratec.ad.SplashADActivity",
                "com.anythink.core.api.AdError", "adError", "", "void"), 40);
        adShowPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAdShow", "com.elratec.ad.SplashADActivity",
                "com.anythink.core.api.ATAdInfo", "atAdInfo", "", "void"), 46);
        adClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAdClick", "com.elratec.ad.SplashADActivity",
                "com.anythink.core.api.ATAdInfo", "atAdInfo", "", "void"), 51);
        adDismissPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAdDismiss", "com.elratec.ad.SplashADActivity",
                "com.anythink.core.api.ATAdInfo", "atAdInfo", "", "void"), 55);
        jumpToMainActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "jumpToMainActivity", "com.elratec.ad.SplashADActivity", "", "", "", "void"),
                62);
        onDestroyPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.elratec.ad.SplashADActivity", "", "", "", "void"), 67);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logged before super.onCreate, so the entry is written even if the setup below throws.
        JoinPoint point = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
        LogAspect.aspectOf().adLog(point);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad);
        content = findViewById(R.id.splash_content);
        // Passing this as the listener routes load results to onAdLoaded or onNoAdError.
        atSplashAd = new ATSplashAd(this, Constants.SPLASH_AD_ID, this);
        // A ready ad is shown at once. Otherwise loadAd is called and showing waits for
        // onAdLoaded.
        if (atSplashAd.isAdReady()) {
            atSplashAd.show(this, content);
        } else {
            atSplashAd.loadAd();
        }
    }

    @Override
    public void onAdLoaded() {
        JoinPoint point = Factory.makeJP(adLoadedPart, this, this);
        LogAspect.aspectOf().adLog(point);
        // Shows the ad in the container found in onCreate.
        atSplashAd.show(this, content);
    }

    @Override
    public void onNoAdError(AdError adError) {
        JoinPoint point = Factory.makeJP(noAdErrorPart, this, this, adError);
        LogAspect.aspectOf().adLog(point);
        // Reports the failure and then leaves without showing anything, so a missing ad does not
        // keep the user on this screen.
        adLoadFailReport(adError);
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        JoinPoint point = Factory.makeJP(adShowPart, this, this, atAdInfo);
        LogAspect.aspectOf().adLog(point);
        // The show event is passed to the ADReport reporting method.
        adShowReport(atAdInfo);
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        JoinPoint point = Factory.makeJP(adClickPart, this, this, atAdInfo);
        // Only logs. A click does not close this screen.
        LogAspect.aspectOf().adLog(point);
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        JoinPoint point = Factory.makeJP(adDismissPart, this, this, atAdInfo);
        LogAspect.aspectOf().adLog(point);
        // Dismissal is the normal exit once the ad has been shown.
        jumpToMainActivity();
    }

    public void jumpToMainActivity() {
        JoinPoint point = Factory.makeJP(jumpToMainActivityPart, this, this);
        LogAspect.aspectOf().adLog(point);
        // Only finishes this activity and starts no other one, so the user returns to whatever
        // lies below it in the activity stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        JoinPoint point = Factory.makeJP(onDestroyPart, this, this);
        LogAspect.aspectOf().adLog(point);
        super.onDestroy();
        // atSplashAd is still null if the activity is destroyed before onCreate assigns it, so the
        // release call is guarded.
        if (atSplashAd != null) {
            atSplashAd.onDestory();
        }
    }
}
