/*
 * Fills the player screen's top ad container with the ad from VideoVActivity.getNativeAdTop,
 * ignoring the ad passed to onAdLoaded.
 */
package unnamed;

import com.facebook.ads.Ad;

import ching.hung.bellydance.videos.VideoVActivity;
import ching.hung.bellydance.videos.R;

public class VideoTopNativeListener extends NativeAdSlot {
    public VideoTopNativeListener(VideoVActivity activity) {
        super(activity, R.id.native_ad_top);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        show(VideoVActivity.getNativeAdTop((VideoVActivity) activity));
    }
}
