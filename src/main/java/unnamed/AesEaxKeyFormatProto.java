/*
 * Mutable AES-EAX key format with params and key size, serialized through the library's
 * AesEaxKeyFormat builder. copy is shallow, so both copies share one params object.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** AesEaxKeyFormat proto: the params and the key size. */
public final class AesEaxKeyFormatProto extends KeyProtoMessage {
    public AesEaxParamsProto params;
    /**
     * Zero until set, and written exactly as given.
     */
    public int keySize;

    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new AesEaxKeyFormatProto());
    }

    public void setParams(AesEaxParamsProto params) {
        this.params = params;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    @Override
    public KeyProtoMessage copy() {
        AesEaxKeyFormatProto copy = new AesEaxKeyFormatProto();
        copy.params = params;
        copy.keySize = keySize;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        com.google.crypto.tink.proto.AesEaxKeyFormat.Builder builder =
                com.google.crypto.tink.proto.AesEaxKeyFormat.newBuilder().setKeySize(keySize);
        // Without params the field is omitted, and only the key size is written.
        if (params != null) {
            builder.setParams(params.toLibraryProto());
        }
        return fromLibraryMessage(builder.build());
    }
}
