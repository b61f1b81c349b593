package com.facebook.ads;

/** Stand-in for the ad service's listener base: every callback does nothing. */
public abstract class AbstractAdListener implements InterstitialAdListener {
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
