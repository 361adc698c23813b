package unnamed;

import java.io.IOException;

/**
 * A stream read in whole blocks, as VarIntReader reads the leading byte and the rest of a varint.
 */
public interface StreamInput {
    /**
     * Reads length bytes into target at offset. Returns false when the stream is already at its
     * end and allowEnd is true; an end inside the block, or any end when allowEnd is false, throws.
     */
    boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEnd) throws IOException;

    /** Reads exactly length bytes into target at offset. */
    void readFully(byte[] target, int offset, int length) throws IOException;
}
