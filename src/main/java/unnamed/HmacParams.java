package unnamed;

import com.google.crypto.tink.subtle.Enums;

/** HMAC parameters: the hash type, tag size in bytes and output-prefix variant. */
public final class HmacParams {
    public final Enums.HashType hashType;
    public final int tagSize;
    public final HmacVariant variant;

    public HmacParams(Enums.HashType hashType, int tagSize, HmacVariant variant) {
        this.hashType = hashType;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
