package unnamed;

/** The capabilities of the encoder found for a codec. */
public final class CapabilityEntry {
    public final EncoderRange info;

    public CapabilityEntry(EncoderRange info) {
        this.info = info;
    }
}
