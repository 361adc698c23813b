package unnamed;

import com.google.crypto.tink.subtle.Enums;

/** The parameters of an HMAC key: its hash algorithm, tag size in bytes and prefix variant. */
public final class HmacKeyFormat {
    public final Enums.HashType algorithm;
    public final int tagSize;
    public final KeyVariant variant;

    public HmacKeyFormat(Enums.HashType algorithm, int tagSize, KeyVariant variant) {
        this.algorithm = algorithm;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
