package unnamed;

/** A camera output for still images; it takes its images from source. */
public final class ImageOutput {
    public volatile ImageSource source;
    /** The camera's MirrorMode for this output, set when it is attached. */
    public volatile Object mirrorMode;
}
