package unnamed;

import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

/** An HMAC key by parameters: its parameters, secret key bytes and the prefix put before its tags. */
public final class KeyParamsB {
    public final HmacParams format;
    public final SecretBytes key;
    public final Bytes outputPrefix;

    public KeyParamsB(HmacParams format, SecretBytes key, Bytes outputPrefix) {
        this.format = format;
        this.key = key;
        this.outputPrefix = outputPrefix;
    }
}
