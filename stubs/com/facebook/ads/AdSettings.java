package com.facebook.ads;

/** Stand-in for the ad service's settings: test mode, set only by a test's own call, makes loads succeed. */
public class AdSettings {
    static boolean testMode;

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }
}
