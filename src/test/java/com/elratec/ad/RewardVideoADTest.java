/*
 * Drives the rewarded video with the stub SDK, whose load and play callbacks run as posted
 * main-looper tasks, so each step idles or steps the looper. The first test plays a ready video.
 * It then checks that a call made while the reload is pending reports a loss to the script and
 * shows a toast, and that a later play succeeds. The second test checks that only load failures
 * give a report.
 */
package com.elratec.ad;

import static android.os.Looper.getMainLooper;
import static com.elratec.ad.SplashADActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.aries.jjdz.mz.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoADTest {
    private static final String SHOW = "show: ATAdInfo{placement=reward_video}";
    private static final String END = "video end: ATAdInfo{placement=reward_video}";

    @Test
    public void gameCallPlaysReadyVideoOrTellsScriptOfLoss() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the posted load, so the ad is ready before the game calls.
        shadowOf(getMainLooper()).idle();
        MainActivity.showRewardVideoAD();
        // One posted task holds all four play callbacks, from start through close.
        shadowOf(getMainLooper()).runOneTask();
        assertEquals(List.of(SHOW, END), logs(ADReport.TAG));
        assertTrue(logs("LogAspect").contains("execution(RewardVideoAD.onReward(..)) [ATAdInfo{placement=reward_video}]"));

        // The reload started on close has not come back yet.
        MainActivity.showRewardVideoAD();
        // The loss reaches the bridge stub at once, because the game-thread stub runs its task
        // inline.
        assertEquals(List.of("g.onRewardVideoADLoss()"), logs("CocosJavascriptJavaBridge"));
        assertEquals("视频加载中,请稍后重试", ShadowToast.getTextOfLatestToast());

        shadowOf(getMainLooper()).idle();
        MainActivity.showRewardVideoAD();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(SHOW, END, SHOW, END), logs(ADReport.TAG));
    }

    @Test
    public void onlyLoadFailureIsReported() {
        RewardVideoAD ad = new RewardVideoAD();
        ad.onRewardedVideoAdFailed(new AdError("code 4001: no fill"));
        ad.onRewardedVideoAdPlayFailed(new AdError("code 5002: play error"), new ATAdInfo(Constants.REWARD_AD_ID));
        assertEquals(List.of("load fail: code 4001: no fill"), logs(ADReport.TAG));
    }
}
