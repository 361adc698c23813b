package unnamed;

/**
 * Input an extractor reads from: a read position, and a peek position that may run ahead of it.
 * Peeks can be undone back to the read position; skips move the read position.
 */
public interface ExtractorSource {
    long getPosition();

    long getPeekPosition();

    /**
     * Peeks length bytes into target at offset. Returns false if the input ended before any byte
     * was peeked and allowEndOfInput is set.
     */
    boolean peek(byte[] target, int offset, int length, boolean allowEndOfInput);

    void resetPeek();

    void skipExactly(int length);

    /** Skips up to length bytes and returns how many were skipped, or -1 at the end of input. */
    int skip(int length);
}
