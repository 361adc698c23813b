package unnamed;

/** Decides how much a playback buffers; kind picks the buffering policy. */
public final class LoadControl {
    public final int kind;

    public LoadControl(int kind) {
        this.kind = kind;
    }
}
