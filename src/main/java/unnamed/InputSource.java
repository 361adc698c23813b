package unnamed;

import java.io.IOException;

/**
 * Input an extractor reads from: a read position, and a peek position that may run ahead of it.
 * Peeks can be undone back to the read position; skips move the read position.
 */
public interface InputSource {
    long getPosition();

    long getPeekPosition();

    /**
     * Peeks length bytes into target at offset. Returns false if the input ended before any byte
     * was peeked and allowEndOfInput is set.
     */
    boolean peek(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void resetPeek();

    void skipExactly(int length) throws IOException;

    /** Skips one byte and returns 1, or -1 at the end of input. */
    int skipOne() throws IOException;
}
