/*
 * Tests the video list and player screens against StandInServer: the three rows and their details,
 * a tap handing the id to the player, the player's default id and its empty-key behaviour, back
 * closing both screens, and that a bad key, an unknown id or a dead server adds no rows.
 */
package ching.hung.bellydance.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.VideoCode;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest extends ServerTest {

    /**
     * Goes through the start screen's button as a user would, so the key is already fetched. It
     * then builds the list from the intent that StartActivity started and waits for three rows.
     */
    static MainActivity openVideos() throws Exception {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.start_button).performClick();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        return activity;
    }

    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachVideoWithDetails() throws Exception {
        RecyclerView list = openVideos().findViewById(R.id.my_recycler_view);
        // The latest dialog the list opened must be closed once the rows are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Belly Dance Basics", text(list.getChildAt(0), R.id.title));
        assertEquals("A twenty-minute shimmy drill.", text(list.getChildAt(1), R.id.description));
        assertEquals("Veil Routine", text(list.getChildAt(2), R.id.title));
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.thumbnail);
        waitFor(() -> thumbnail.getDrawable() != null);
    }

    @Test
    public void tappingVideoPlaysIt() throws Exception {
        ((RecyclerView) openVideos().findViewById(R.id.my_recycler_view)).getChildAt(1).performClick();
        // The id goes through the "data" preference, so the player takes it from there rather than
        // from the intent.
        assertEquals("bdShimmy002", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("data", null));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoVActivity player = Robolectric.buildActivity(VideoVActivity.class, intent).setup().get();
        // The player view shows the id it loaded as its text, so the text tells which video
        // played.
        assertEquals("bdShimmy002", text(player.getWindow().getDecorView(), R.id.youtubeplayerview));
    }

    @Test
    public void playerPlaysDefaultIdOrNothingWithoutKey() {
        AppConfig.apiKey = "standin-key-7c41";
        VideoVActivity player = Robolectric.setupActivity(VideoVActivity.class);
        // With a key but no stored "data", since each test starts with fresh preferences, the
        // player falls back to RXSFRMJhlgY.
        assertEquals("RXSFRMJhlgY", text(player.getWindow().getDecorView(), R.id.youtubeplayerview));

        AppConfig.apiKey = "";
        player = Robolectric.setupActivity(VideoVActivity.class);
        // An empty key makes initialize fail, so no video loads and youTubePlayer stays null.
        assertEquals("", text(player.getWindow().getDecorView(), R.id.youtubeplayerview));
        assertNull(player.youTubePlayer);
    }

    @Test
    public void backClosesListAndPlayer() throws Exception {
        MainActivity list = openVideos();
        list.onBackPressed();
        // The player need not have been opened from the list; back still finishes it.
        VideoVActivity player = Robolectric.setupActivity(VideoVActivity.class);
        player.onBackPressed();
        assertTrue(list.isFinishing() && player.isFinishing());
    }

    @Test
    public void badKeyUnknownCodeOrNoServerAddsNoRow() throws Exception {
        // A wrong key gets 400 from /videos, so every details lookup fails and the list stays
        // empty once the dialog closes.
        AppConfig.apiKey = "wrong";
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        waitFor(() -> list.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, list.getAdapter().getItemCount());

        AppConfig.apiKey = "standin-key-7c41";
        activity.videoList.clear();
        VideoCode unknown = new VideoCode();
        unknown.setCode("unknown0001");
        activity.videoList.add(unknown);
        // fetchConfig runs synchronously here. The server's three ids join the one unknown code,
        // giving 4 codes, but unknown0001 has no details, so only 3 VideoItems result, the first
        // being bdBasics001.
        activity.new DataLoadTask().fetchConfig();
        assertEquals(4, activity.videoList.size());
        assertEquals(3, activity.videos.size());
        assertEquals("bdBasics001", activity.videos.get(0).getVideoId());

        // With the server down, videos ends empty although it held 3 before, so a fetch does not
        // keep earlier rows.
        server.stop(0);
        activity.videoList.clear();
        activity.new DataLoadTask().fetchConfig();
        assertEquals(0, activity.videos.size());
    }
}
