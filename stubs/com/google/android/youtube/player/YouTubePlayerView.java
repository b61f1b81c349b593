package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the video player's view (its host app can't be had): it shows the id of the video that it plays. */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider, YouTubePlayer {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only an empty key fails here, at once; the real view checks asynchronously.
     */
    public void initialize(String key, YouTubePlayer.OnInitializedListener listener) {
        if (key.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        } else {
            listener.onInitializationSuccess(this, this, false);
        }
    }

    @Override
    public void loadVideo(String videoId) {
        setText(videoId);
    }
}
