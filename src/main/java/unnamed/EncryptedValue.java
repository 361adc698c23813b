package unnamed;

import com.google.protobuf.ByteString;

/** Serialized proto bytes carried by a key template. */
public final class EncryptedValue {
    public final ByteString bytes;

    public EncryptedValue(ByteString bytes) {
        this.bytes = bytes;
    }
}
