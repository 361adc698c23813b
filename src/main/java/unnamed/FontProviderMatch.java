package unnamed;

/** The emoji font provider found on this device. */
public final class FontProviderMatch {
    public final FontRequestLoader provider;

    public FontProviderMatch(FontRequestLoader provider) {
        this.provider = provider;
    }
}
