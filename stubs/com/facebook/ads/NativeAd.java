package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad service's native ad. */
public class NativeAd extends Ad {
    /**
     * Both arguments are ignored, unlike the real constructor.
     */
    public NativeAd(Context context, String placementId) {
    }
}
