/*
 * Base of the per-screen native ad listeners: each subclass names a container id, and those that
 * override onAdLoaded choose which ad to hand to show.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

// Adds a loaded native ad to a container of the screen's layout: by default the ad that it was told of.
abstract class NativeAdSlot extends AbstractAdListener {
    final Activity activity;
    private final int containerId;

    NativeAdSlot(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        show((NativeAd) ad);
    }

    /**
     * The container must be in the activity's current layout. Each call adds a child without
     * clearing the container, so AdFlowTest's wait for exactly one child relies on one load per
     * slot.
     */
    void show(NativeAd nativeAd) {
        ((ViewGroup) activity.findViewById(containerId)).addView(NativeAdView.render(activity, nativeAd));
    }
}
