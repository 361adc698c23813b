package unnamed;

/** Keys of the report levels. */
public final class LevelKeys {
    /** The package of the default nullability annotations whose level decides strict mode. */
    public static final FullName DEFAULT_KEY = new FullName("org.jspecify.annotations");

    private LevelKeys() {
    }
}
