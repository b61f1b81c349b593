/*
 * Finishes the video list after its interstitial is dismissed, but only when the static
 * MainActivity.exitState is 2, the state that AdFlowTest reaches by pressing back.
 */
package unnamed;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

import ching.hung.bellydance.videos.MainActivity;

public class MainInterstitialListener extends AbstractAdListener {
    private final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (MainActivity.exitState == 2) {
            activity.finish();
        }
    }
}
