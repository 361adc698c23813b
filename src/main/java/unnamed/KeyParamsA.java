package unnamed;

import com.google.crypto.tink.util.Bytes;

/** An HMAC key: its format, secret material and the prefix put before its tags. */
public final class KeyParamsA {
    public final HmacKeyFormat format;
    public final KeyMaterial keyMaterial;
    public final Bytes outputPrefix;

    public KeyParamsA(HmacKeyFormat format, KeyMaterial keyMaterial, Bytes outputPrefix) {
        this.format = format;
        this.keyMaterial = keyMaterial;
        this.outputPrefix = outputPrefix;
    }
}
