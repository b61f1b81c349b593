package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad service's interstitial: show() on a loaded ad reports its dismissal at once, through the main looper. */
public class InterstitialAd extends Ad {
    /**
     * Context and placement id are ignored, unlike the real constructor.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void show() {
        if (loaded) {
            loaded = false;
            post(() -> ((InterstitialAdListener) listener).onInterstitialDismissed(this));
        }
    }
}
