package unnamed;

/**
 * How a key's output is prefixed: X (NO_PREFIX) adds nothing, y (TINK) adds a marker byte and the
 * key's id.
 */
public final class bfg {
    public static final bfg y = new bfg("TINK");
    public static final bfg X = new bfg("NO_PREFIX");

    private final String name;

    private bfg(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
