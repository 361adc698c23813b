package unnamed;

import androidx.annotation.Nullable;

/**
 * A sample of a file being written: its length so far and the SHA-256 of its first and last
 * 64 KiB (hex). A later check compares a file on disk against it before touching that file.
 */
public final class SampleSpec {
    private final long length;
    public final @Nullable String head;
    public final @Nullable String tail;

    public SampleSpec(long length, @Nullable String head, @Nullable String tail) {
        this.length = length;
        this.head = head;
        this.tail = tail;
    }

    public long getLength() {
        return this.length;
    }
}
