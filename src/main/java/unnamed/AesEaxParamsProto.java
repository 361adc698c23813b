/*
 * Holds the AES-EAX IV size. toLibraryProto builds the library proto from it, and toByteString
 * serializes that proto, so both give the same value.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** AesEaxParams proto: the IV size. */
public final class AesEaxParamsProto extends KeyProtoMessage {
    /**
     * Zero until setIvSize is called.
     */
    public int ivSize;

    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new AesEaxParamsProto());
    }

    public void setIvSize(int ivSize) {
        this.ivSize = ivSize;
    }

    public com.google.crypto.tink.proto.AesEaxParams toLibraryProto() {
        return com.google.crypto.tink.proto.AesEaxParams.newBuilder().setIvSize(ivSize).build();
    }

    @Override
    public KeyProtoMessage copy() {
        AesEaxParamsProto copy = new AesEaxParamsProto();
        // A full copy, because the IV size is the only state.
        copy.ivSize = ivSize;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        return fromLibraryMessage(toLibraryProto());
    }
}
