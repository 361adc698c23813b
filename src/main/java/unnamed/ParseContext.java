package unnamed;

/** Collects the settings an {@link ImageCacheConfig} is built from; unset settings stay null. */
public final class ParseContext {
    public Object context;
    public Object directorySupplier;
    public Object eventListener;
}
