/*
 * Fills MainActivity's top ad container, but with the ad that MainActivity.getNativeAd returns,
 * not the ad passed to onAdLoaded.
 */
package unnamed;

import com.facebook.ads.Ad;

import ching.hung.bellydance.videos.MainActivity;
import ching.hung.bellydance.videos.R;

public class MainTopNativeListener extends NativeAdSlot {
    public MainTopNativeListener(MainActivity activity) {
        super(activity, R.id.native_ad_top);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        show(MainActivity.getNativeAd((MainActivity) activity));
    }
}
