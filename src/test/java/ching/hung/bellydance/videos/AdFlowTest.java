/*
 * Checks the ad-driven navigation with ad test mode on, so that ads load. The start screen shows
 * its native ad, opens the list from the button, and shows the exit dialog after back. The list
 * and the player close only once their interstitials are dismissed.
 */
package ching.hung.bellydance.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest extends ServerTest {

    /**
     * Test mode is set before the activity is built, so the loads it starts succeed. The method
     * then waits until every named container holds exactly one child.
     */
    static <T extends Activity> T open(Class<T> type, int... adContainers) throws Exception {
        AdSettings.setTestMode(true);
        T activity = Robolectric.setupActivity(type);
        for (int id : adContainers) {
            waitFor(() -> ((ViewGroup) activity.findViewById(id)).getChildCount() == 1);
        }
        return activity;
    }

    @Test
    public void startScreenShowsAdsBeforeLeaving() throws Exception {
        StartActivity activity = open(StartActivity.class, R.id.native_ad_container);
        activity.findViewById(R.id.start_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        waitFor(() -> StartActivity.getInterstitialAd(activity).isAdLoaded());
        activity.onBackPressed();
        // waitFor runs the main looper, where the dismissal is posted that
        // StartInterstitialListener turns into the exit dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(2, activity.exitState);
    }

    @Test
    public void listAndPlayerShowAdsAndCloseAfterInterstitial() throws Exception {
        MainActivity list = open(MainActivity.class, R.id.native_ad_top, R.id.native_ad_bottom);
        VideoVActivity player = open(VideoVActivity.class, R.id.native_ad_top, R.id.native_ad_bottom);
        list.onBackPressed();
        player.onBackPressed();
        // Right after back the list is not yet finishing: exitState is 2, but finish waits for the
        // interstitial's posted dismissal.
        assertTrue(!list.isFinishing() && MainActivity.exitState == 2);
        waitFor(() -> list.isFinishing() && player.isFinishing());
    }
}
