package unnamed;

/**
 * Input read in whole blocks, as VarIntReader reads the leading byte and the rest of a varint.
 */
public interface SeekableInput {
    /**
     * Reads length bytes into target at offset. Returns false when the input is already at its
     * end and allowEnd is true; an end inside the block, or any end when allowEnd is false, is an
     * error.
     */
    boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEnd);

    /** Reads exactly length bytes into target at offset. */
    void readFully(byte[] target, int offset, int length);
}
