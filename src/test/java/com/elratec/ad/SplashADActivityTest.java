/*
 * Tests the splash activity against the stub splash SDK. The stub loads in a posted task, adds one
 * clickable view and posts a dismiss three seconds later. The tests check that the ad shows and is
 * reported once. They check that a click is only logged and that the screen closes on the timed
 * dismiss. They check that a no-ad error is reported and finishes the screen, and that destroying
 * before the load runs leaves nothing logged.
 */
package com.elratec.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.aries.jjdz.mz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SplashADActivityTest {
    static List<String> logs(String tag) {
        // Returns only the message text of the lines logged under the tag, in order;
        // RewardVideoADTest uses it too.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void showsAdThenFinishesOnDismiss() {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        // Runs the posted load; the show that follows puts the ad view into splash_content.
        shadowOf(getMainLooper()).idle();
        FrameLayout content = splash.findViewById(R.id.splash_content);
        assertEquals(1, content.getChildCount());
        assertEquals(List.of("show: ATAdInfo{placement=splash}"), logs(ADReport.TAG));

        content.getChildAt(0).performClick();
        assertTrue(logs("LogAspect").contains("execution(SplashADActivity.onAdClick(..)) [ATAdInfo{placement=splash}]"));
        assertFalse(splash.isFinishing());
        // The stub posts its dismiss 3000 ms after show, so three seconds of looper time fire it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noAdErrorReportsAndFinishes() {
        // Only created and the looper is never idled, so the posted load never runs and the error
        // is fed in by hand.
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).create().get();
        splash.onNoAdError(new AdError("code 4001: no fill"));
        assertEquals(List.of("load fail: code 4001: no fill"), logs(ADReport.TAG));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void destroyDropsPendingCallbacks() {
        ActivityController<SplashADActivity> splash = Robolectric.buildActivity(SplashADActivity.class).create();
        // Destroying must cancel the posted callbacks, so idling five seconds, past the
        // three-second dismiss, logs no report and no onAdLoaded.
        splash.destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(), logs(ADReport.TAG));
        assertFalse(logs("LogAspect").toString().contains("onAdLoaded"));
    }
}
