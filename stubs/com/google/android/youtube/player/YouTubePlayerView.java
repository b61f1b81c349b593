package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.InitResult;
import unnamed.VideoPlayer;

/** Stand-in for the video player's view (its host app can't be had): it shows the id of the video that it plays. */
public class YouTubePlayerView extends TextView implements VideoPlayer.Provider, VideoPlayer {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String key, VideoPlayer.InitListener listener) {
        if (key.isEmpty()) {
            listener.onInitFailure(this, InitResult.INVALID_KEY);
        } else {
            listener.onInitSuccess(this, this, false);
        }
    }

    @Override
    public void loadVideo(String videoId) {
        setText(videoId);
    }
}
