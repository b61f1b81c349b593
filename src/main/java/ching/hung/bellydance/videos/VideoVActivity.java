/*
 * Plays one video in a YouTube player view, with an interstitial and two native ads around it. The
 * video id comes from the default shared preferences under the key data, with a fixed id as the
 * fallback. The player is initialized with AppConfig.apiKey, and once it is ready,
 * onInitializationSuccess loads that id. Back shows the interstitial if one has loaded; otherwise
 * the activity finishes.
 */
package ching.hung.bellydance.videos;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import unnamed.AppConfig;
import unnamed.VideoBottomNativeListener;
import unnamed.VideoInterstitialListener;
import unnamed.VideoTopNativeListener;

public class VideoVActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {
    String videoId;
    SharedPreferences preferences;
    YouTubePlayer youTubePlayer;
    YouTubePlayerView playerView;
    /**
     * Static, and replaced by each onCreate.
     */
    public static InterstitialAd interstitialAd;
    private NativeAd nativeAdTop;
    private NativeAd nativeAdBottom;

    public static NativeAd getNativeAdTop(VideoVActivity videoVActivity) {
        return videoVActivity.nativeAdTop;
    }

    public VideoVActivity() {
        videoId = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_v_act);
        preferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // Read once at creation, so a later change to the preference does not affect this screen.
        videoId = preferences.getString("data", "RXSFRMJhlgY");

        playerView = findViewById(R.id.youtubeplayerview);
        try {
            // Initialization is asynchronous; its result arrives through this activity's
            // OnInitializedListener callbacks.
            playerView.initialize(AppConfig.apiKey, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new VideoInterstitialListener(this));
        interstitialAd.loadAd();

        // Both native ads use the same placement id and differ only in their listener.
        nativeAdTop = new NativeAd(this, getResources().getString(R.string.native_placement1));
        nativeAdTop.setAdListener(new VideoTopNativeListener(this));
        nativeAdTop.loadAd();

        nativeAdBottom = new NativeAd(this, getResources().getString(R.string.native_placement1));
        nativeAdBottom.setAdListener(new VideoBottomNativeListener(this));
        nativeAdBottom.loadAd();
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        nativeAdTop.destroy();
        nativeAdBottom.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            this.finish();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                  YouTubePlayer player, boolean wasRestored) {
        // Only load the video when the player was not restored
        if (!wasRestored) {
            // The player is stored only on this path, so youTubePlayer stays null after a restore.
            youTubePlayer = player;
            youTubePlayer.loadVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                  YouTubeInitializationResult result) {
    }
}
