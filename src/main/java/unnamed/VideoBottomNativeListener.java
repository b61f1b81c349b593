/*
 * Puts the native ad it is told of into the player screen's bottom ad container, through
 * NativeAdSlot.
 */
package unnamed;

import ching.hung.bellydance.videos.VideoVActivity;
import ching.hung.bellydance.videos.R;

public class VideoBottomNativeListener extends NativeAdSlot {
    public VideoBottomNativeListener(VideoVActivity activity) {
        super(activity, R.id.native_ad_bottom);
    }
}
