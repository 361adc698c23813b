package unnamed;

/** Makes room in array builders. */
public final class Builders {
    private Builders() {
    }

    /** Makes room for one more element. */
    public static void reserveOne(ShortArrayBuilder builder) {
        builder.ensureCapacity(builder.position + 1);
    }
}
