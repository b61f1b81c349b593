package com.google.android.youtube.player;

/** Stand-in for the video player's init result. */
public enum YouTubeInitializationResult {
    /**
     * The real enum has many more results, such as SERVICE_MISSING.
     */
    DEVELOPER_KEY_INVALID
}
