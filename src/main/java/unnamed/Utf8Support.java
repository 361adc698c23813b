package unnamed;

/**
 * Settles once, when first used, how UTF-8 text can be handled on this runtime: state is 1 when
 * sun.misc.Unsafe is reachable for direct array access, 0 when only the safe path is left.
 */
public final class Utf8Support {
    public static final int state;

    static {
        int found;
        try {
            Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            found = 1;
        } catch (ClassNotFoundException | NoSuchFieldException | SecurityException e) {
            found = 0;
        }
        state = found;
    }

    private Utf8Support() {
    }
}
