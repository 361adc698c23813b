package unnamed;

/** Composes content with one composition local set. */
public final class LocalProvider {
    private LocalProvider() {
    }

    /** Composes content with value's value provided for its local; changed as for {@link ProviderHelper}. */
    public static void provide(ProvidedEntry value, Content content, UiComposer composer, int changed) {
        ProviderHelper.provide(new ProvidedEntry[] {value}, content, composer, changed);
    }
}
