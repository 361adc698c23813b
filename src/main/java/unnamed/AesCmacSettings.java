package unnamed;

/** AES-CMAC parameters: tag size in bytes and prefix variant. */
public final class AesCmacSettings {
    public final int tagSize;
    public final Variant variant;

    public AesCmacSettings(int tagSize, Variant variant) {
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
