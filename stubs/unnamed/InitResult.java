package unnamed;

/** Stand-in for the video player's init result. */
public enum InitResult {
    INVALID_KEY
}
