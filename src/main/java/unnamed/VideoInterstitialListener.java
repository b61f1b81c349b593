/*
 * Closes the player screen whenever its interstitial is dismissed; unlike the list's listener, it
 * checks no exit state.
 */
package unnamed;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

import ching.hung.bellydance.videos.VideoVActivity;

public class VideoInterstitialListener extends AbstractAdListener {
    private final VideoVActivity activity;

    public VideoInterstitialListener(VideoVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.finish();
    }
}
