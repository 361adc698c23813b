package unnamed;

/** The state of one ad; videoTarget is the video view it plays into, or null while there is none. */
public final class AdState {
    public VideoTarget videoTarget;
}
