package unnamed;

/** Stand-in for the video player's player type, with its provider and init listener. */
public interface VideoPlayer {
    void loadVideo(String videoId);

    interface Provider {
    }

    interface InitListener {
        void onInitSuccess(Provider provider, VideoPlayer player, boolean wasRestored);

        void onInitFailure(Provider provider, InitResult result);
    }
}
