/*
 * Singleton logger that ad callbacks fetch with aspectOf and hand a join point. It logs the
 * point's short form and its argument list at debug level.
 */
package com.elratec.aspect;

import android.util.Log;

import org.aspectj.lang.JoinPoint;

import java.util.Arrays;

/**
 * Logs each ad callback. The calls are written out in the ad classes, so nothing is woven.
 */
public class LogAspect {
    private static final String TAG = "LogAspect";
    private static final LogAspect INSTANCE = new LogAspect();

    public static LogAspect aspectOf() {
        return INSTANCE;
    }

    public void adLog(JoinPoint joinPoint) {
        // Produces, for example, "execution(RewardVideoAD.onReward(..))
        // [ATAdInfo{placement=reward_video}]".
        Log.d(TAG, joinPoint.toShortString() + " " + Arrays.toString(joinPoint.getArgs()));
    }
}
