package unnamed;

/** The node of a location that holds no data. */
public final class e73 {
    public static final p97 e = new p97(null);

    private e73() {
    }
}
