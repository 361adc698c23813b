package unnamed;

/** Releases an encoder and tells its callback once it stopped. */
public final class Releaser {
    public final EncoderCore codec;

    public Releaser(EncoderCore codec) {
        this.codec = codec;
    }
}
