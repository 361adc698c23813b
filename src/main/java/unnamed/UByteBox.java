package unnamed;

/** An unsigned byte held boxed: value keeps its eight bits, read from 0 to 255. */
public final class UByteBox {
    public final byte value;

    public UByteBox(byte value) {
        this.value = value;
    }
}
