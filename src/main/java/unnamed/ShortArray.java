package unnamed;

/** An array of unsigned shorts, stored in a short array. */
public final class ShortArray {
    public final short[] values;

    public ShortArray(short[] values) {
        this.values = values;
    }
}
