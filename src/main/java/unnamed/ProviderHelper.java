package unnamed;

/** Composes content with composition locals set. */
public final class ProviderHelper {
    private ProviderHelper() {
    }

    /**
     * Composes content with each entry's value provided for its local. Bits 4-6 of changed are the
     * content's change flags, which it gets as bits 1-3.
     */
    public static void provide(ProvidedEntry[] values, Content content, UiComposer composer, int changed) {
        composer.startProviders(values);
        try {
            content.invoke(composer, (changed >> 3) & 14);
        } finally {
            composer.endProviders();
        }
    }
}
