package unnamed;

import com.google.crypto.tink.subtle.Enums;

/** A hash function, as the crypto library's JCE primitives name it. */
public final class HashAlgorithm {
    public final Enums.HashType type;

    public HashAlgorithm(Enums.HashType type) {
        this.type = type;
    }
}
