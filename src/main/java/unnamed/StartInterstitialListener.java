/*
 * Routes the start screen after its interstitial is dismissed. It first reloads the ad, then
 * follows the activity's exitState: 1 opens the video list, 2 opens the exit dialog, and any other
 * value only reloads.
 */
package unnamed;

import android.content.Intent;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

import ching.hung.bellydance.videos.MainActivity;
import ching.hung.bellydance.videos.StartActivity;

public class StartInterstitialListener extends AbstractAdListener {
    private final StartActivity activity;

    public StartInterstitialListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The reload comes before the branch, so a fresh ad is loading for the next button press
        // or back press.
        StartActivity.getInterstitialAd(activity).loadAd();
        if (activity.exitState == 1) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else if (activity.exitState == 2) {
            StartActivity.openExitDialog(activity);
        }
    }
}
