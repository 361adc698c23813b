package unnamed;

/**
 * What one preference write stores: two binary values, each kept under its own key as Base64, and
 * a text kept as it is.
 */
public final class PreferencePayload {
    public final byte[] primary;
    public final byte[] secondary;
    public final String text;

    public PreferencePayload(byte[] primary, byte[] secondary, String text) {
        this.primary = primary;
        this.secondary = secondary;
        this.text = text;
    }
}
