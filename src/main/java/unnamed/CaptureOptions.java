package unnamed;

/** The implementation options of a capture session. */
public final class CaptureOptions {
    public final OptionBundle bundle;

    public CaptureOptions(OptionBundle bundle) {
        this.bundle = bundle;
    }
}
