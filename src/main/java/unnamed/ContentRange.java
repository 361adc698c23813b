package unnamed;

/**
 * A parsed "Content-Range: bytes start-end/total" header: the first and last byte of the body,
 * both inclusive, and the full size, 0 when the server sent "*".
 */
public final class ContentRange {
    public final long start;
    public final long end;
    private final long total;

    public ContentRange(long start, long end, long total) {
        this.start = start;
        this.end = end;
        this.total = total;
    }

    public long getTotal() {
        return this.total;
    }
}
