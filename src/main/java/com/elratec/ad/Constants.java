/*
 * Holds the placement ids that tag the rewarded and splash ads.
 */
package com.elratec.ad;

/**
 * Placement ids of the ad network.
 */
public final class Constants {
    public static final String REWARD_AD_ID = "reward_video";
    public static final String SPLASH_AD_ID = "splash";

    private Constants() {
    }
}
