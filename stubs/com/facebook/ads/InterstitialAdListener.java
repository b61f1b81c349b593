package com.facebook.ads;

/** Stand-in for the ad service's interstitial listener type. */
public interface InterstitialAdListener extends AdListener {
    /**
     * The real interface also declares onInterstitialDisplayed.
     */
    void onInterstitialDismissed(Ad ad);
}
