package unnamed;

/** A finished copy: the bytes written and the content fingerprint of what was written. */
public final class CopyResult {
    public final long bytes;
    public final String sample;

    public CopyResult(long bytes, String sample) {
        this.bytes = bytes;
        this.sample = sample;
    }
}
