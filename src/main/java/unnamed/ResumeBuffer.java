package unnamed;

import java.util.Arrays;

/**
 * Follows the bytes a copy writes, in order: their count, the first 64 KiB and the last 64 KiB.
 * From them it gives the sample of what was written so far (length and SHA-256 of each end, as
 * {@link MediaSources#matchesSample} checks it) and its content fingerprint (as
 * {@link MediaSources#contentHash} computes it from the file).
 */
public final class ResumeBuffer {
    private static final int WINDOW = 0x10000;

    /** Bytes seen so far. */
    public long total;
    /** The first bytes seen; the first {@link #length} of them are filled. */
    public final byte[] data = new byte[WINDOW];
    /** How many bytes of {@link #data} are filled: min(total, 64 KiB). */
    public int length;

    // The last bytes seen, as a ring that ends (exclusive) at tailEnd.
    private final byte[] tail = new byte[WINDOW];
    private int tailEnd;

    public ResumeBuffer() {
    }

    /**
     * Picks up a file already written up to total bytes, from its first and last bytes (up to
     * 64 KiB each), so that later updates extend the same sample and fingerprint.
     */
    public ResumeBuffer(long total, byte[] head, byte[] last) {
        this.length = Math.min(head.length, WINDOW);
        System.arraycopy(head, 0, this.data, 0, this.length);
        int window = Math.min(last.length, WINDOW);
        System.arraycopy(last, last.length - window, this.tail, 0, window);
        this.tailEnd = window % WINDOW;
        this.total = total;
    }

    /** Takes in the first count bytes of buffer, which follow those already seen. */
    public void update(byte[] buffer, int count) {
        if (this.length < WINDOW) {
            int take = Math.min(WINDOW - this.length, count);
            System.arraycopy(buffer, 0, this.data, this.length, take);
            this.length += take;
        }
        if (count >= WINDOW) {
            System.arraycopy(buffer, count - WINDOW, this.tail, 0, WINDOW);
            this.tailEnd = 0;
        } else {
            int first = Math.min(count, WINDOW - this.tailEnd);
            System.arraycopy(buffer, 0, this.tail, this.tailEnd, first);
            System.arraycopy(buffer, first, this.tail, 0, count - first);
            this.tailEnd = (this.tailEnd + count) % WINDOW;
        }
        this.total += count;
    }

    /** The sample of the bytes seen so far: their count and the SHA-256 (hex) of the first and of the last 64 KiB. */
    public SampleSpec snapshot() {
        return new SampleSpec(this.total, MediaSources.sha256Hex(head()), MediaSources.sha256Hex(lastBytes()));
    }

    /** The content fingerprint of the bytes seen so far. */
    public String digest() {
        return MediaSources.fingerprint(this.total, head(), lastBytes());
    }

    private byte[] head() {
        return Arrays.copyOf(this.data, this.length);
    }

    // The last min(total, 64 KiB) bytes seen, in order.
    private byte[] lastBytes() {
        int window = (int) Math.min(WINDOW, this.total);
        byte[] out = new byte[window];
        int start = (this.tailEnd - window + WINDOW) % WINDOW;
        int first = Math.min(window, WINDOW - start);
        System.arraycopy(this.tail, start, out, 0, first);
        System.arraycopy(this.tail, 0, out, first, window - first);
        return out;
    }
}
