/*
 * Puts the native ad it is told of into MainActivity's bottom ad container, through NativeAdSlot's
 * default onAdLoaded.
 */
package unnamed;

import ching.hung.bellydance.videos.MainActivity;
import ching.hung.bellydance.videos.R;

public class MainBottomNativeListener extends NativeAdSlot {
    public MainBottomNativeListener(MainActivity activity) {
        super(activity, R.id.native_ad_bottom);
    }
}
