package com.facebook.ads;

/** Stand-in for the ad service's listener type. */
public interface AdListener {
    /**
     * The real interface also declares onError and onAdClicked.
     */
    void onAdLoaded(Ad ad);
}
