/*
 * Starts from the default instance, which holds no unknown fields.
 */
package unnamed;

/**
 * Builds a PrimaryOptions.
 */
public final class PrimaryOptionsBuilder extends RawFieldsBuilder<PrimaryOptions> {
    public PrimaryOptionsBuilder() {
        super(PrimaryOptions.DEFAULT_INSTANCE);
    }
}
