package unnamed;

/**
 * One of the two optional sides that CallbackDispatcher kind 9 captures. The callback reads only
 * whether each side is present: side a adds bit 2 and side b adds bit 4 to the combined flags.
 */
public final class Side {
    public final Object value;

    public Side(Object value) {
        this.value = value;
    }
}
