/*
 * Hands out a fresh, unset AES-GCM builder on each call.
 */
package unnamed;

/** Starts AES-GCM parameters. */
public final class GcmParametersFactory {
    private GcmParametersFactory() {
    }

    public static GcmKeyBuilder newBuilder() {
        return new GcmKeyBuilder();
    }
}
