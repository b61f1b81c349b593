package com.google.android.youtube.player;

/** Stand-in for the video player's player type, with its provider and init listener. */
public interface YouTubePlayer {
    /**
     * The real player also has play, pause and cueVideo.
     */
    void loadVideo(String videoId);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
