/*
 * Game screen that creates the rewarded video wrapper and then opens the splash activity over
 * itself. Game scripts later play the video through a static method that uses that shared
 * instance.
 */
package com.aries.jjdz.mz;

import android.content.Intent;
import android.os.Bundle;

import com.cocos.lib.CocosActivity;
import com.elratec.ad.RewardVideoAD;
import com.elratec.ad.SplashADActivity;

/**
 * The game screen. The splash ad is started over it and finishes back onto it.
 */
public class MainActivity extends CocosActivity {
    private static RewardVideoAD rewardVideoAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once this activity is on top, so the ad starts loading before the game asks.
        rewardVideoAD = new RewardVideoAD();
        startActivity(new Intent(this, SplashADActivity.class));
    }

    /**
     * Called by the game script through the Cocos reflection bridge.
     */
    public static void showRewardVideoAD() {
        // Needs a prior onCreate, because the field is null until then; each recreation replaces
        // the instance.
        rewardVideoAD.showRewardVideoAD();
    }
}
