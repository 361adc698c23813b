/*
 * Mutable AES-CMAC key holding params and key bytes, turned into the library's AesCmacKey proto on
 * serialization. newBuilder wraps a fresh instance, and copy makes a shallow duplicate.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** AesCmacKey proto (version 0): parameters and key value. */
public final class AesCmacKeyProto extends KeyProtoMessage {
    public AesCmacParamsProto params;
    /**
     * Starts empty, so an unset key serializes as zero bytes.
     */
    public ByteString keyValue = ByteString.EMPTY;

    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new AesCmacKeyProto());
    }

    public void setParams(AesCmacParamsProto params) {
        this.params = params;
    }

    public void setKeyValue(ByteString keyValue) {
        this.keyValue = keyValue;
    }

    @Override
    public KeyProtoMessage copy() {
        AesCmacKeyProto copy = new AesCmacKeyProto();
        // The params object is shared, not copied, so setTagSize on it affects both copies.
        copy.params = params;
        copy.keyValue = keyValue;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        com.google.crypto.tink.proto.AesCmacKey.Builder builder = com.google.crypto.tink.proto.AesCmacKey.newBuilder()
                .setVersion(0)
                .setKeyValue(toLibraryBytes(keyValue));
        // Unset params leave the field out of the proto.
        if (params != null) {
            builder.setParams(params.toLibraryProto());
        }
        return fromLibraryMessage(builder.build());
    }
}
