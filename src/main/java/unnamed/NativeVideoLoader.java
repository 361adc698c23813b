package unnamed;

/** Loads the video of a native ad; adState holds what is known about that ad so far. */
public final class NativeVideoLoader {
    public final AdState adState;

    public NativeVideoLoader(AdState adState) {
        this.adState = adState;
    }
}
