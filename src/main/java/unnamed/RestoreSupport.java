package unnamed;

/** The composition local through which content finds the holder that restores its values. */
public final class RestoreSupport {
    public static final ProvidableLocal provider = new ProvidableLocal(null);

    private RestoreSupport() {
    }
}
