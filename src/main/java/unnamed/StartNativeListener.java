/*
 * Fills the start screen's native_ad_container with the ad that StartActivity.getNativeAd returns
 * rather than the one passed in; AdFlowTest waits for that container to hold one child.
 */
package unnamed;

import com.facebook.ads.Ad;

import ching.hung.bellydance.videos.StartActivity;
import ching.hung.bellydance.videos.R;

public class StartNativeListener extends NativeAdSlot {
    public StartNativeListener(StartActivity activity) {
        super(activity, R.id.native_ad_container);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        show(StartActivity.getNativeAd((StartActivity) activity));
    }
}
