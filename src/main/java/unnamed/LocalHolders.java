package unnamed;

/**
 * The composition local through which content finds the owner of the saved state it is shown
 * with; none outside any.
 */
public final class LocalHolders {
    public static final ProvidableLocal holder = new ProvidableLocal(null);

    private LocalHolders() {
    }
}
