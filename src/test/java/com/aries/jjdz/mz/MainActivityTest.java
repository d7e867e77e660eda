/*
 * Checks the launch order under Robolectric. The launcher intent opens MainActivity, which becomes
 * the tracked top activity and starts the splash activity. The splash is then on top, and
 * destroying it leaves MainActivity on top again.
 */
package com.aries.jjdz.mz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.elratec.ad.SplashADActivity;
import com.elratec.utils.ActivityStackUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchPutsSplashOverGameScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Passes only if Robolectric ran App.onCreate, which registers the tracker before any
        // activity is built.
        assertSame(main, ActivityStackUtil.getInstance().getTopActivity());

        // Robolectric records started intents instead of launching them, so the splash is built by
        // hand from the recorded intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashADActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SplashADActivity> splash = Robolectric.buildActivity(SplashADActivity.class, started).setup();
        assertSame(splash.get(), ActivityStackUtil.getInstance().getTopActivity());
        // Destroying fires onActivityDestroyed, which drops the splash from the tracker.
        splash.destroy();
        assertSame(main, ActivityStackUtil.getInstance().getTopActivity());
    }
}
