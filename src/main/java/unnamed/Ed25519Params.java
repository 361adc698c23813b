package unnamed;

import com.google.crypto.tink.signature.Ed25519Parameters;

/** Ed25519 key parameters: the variant says how signatures are prefixed. */
public final class Ed25519Params {
    public final Ed25519Parameters.Variant variant;

    public Ed25519Params(Ed25519Parameters.Variant variant) {
        this.variant = variant;
    }
}
