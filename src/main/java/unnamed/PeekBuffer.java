package unnamed;

/** The byte buffer an extractor peeks page headers into; reads as a {@link ScanBuffer} does. */
public final class PeekBuffer extends ScanBuffer {
    public PeekBuffer(int limit) {
        super(limit);
    }
}
