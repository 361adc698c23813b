package unnamed;

/** A changeable int array shared by whoever holds this holder. */
public final class IntArrayHolder {
    public int[] values;

    public IntArrayHolder() {
    }
}
