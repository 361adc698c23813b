package unnamed;

/** A key's secret material; data holds its bytes (KeyMaterialBytes or ImmutableBytes). */
public final class KeySecret {
    public final Object data;

    public KeySecret(Object data) {
        this.data = data;
    }
}
