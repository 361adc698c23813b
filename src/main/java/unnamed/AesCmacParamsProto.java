/*
 * Holds an AES-CMAC tag size and builds the library AesCmacParams proto from it. toByteString
 * serializes that same proto, so both forms always agree.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** AesCmacParams proto: the tag size. */
public final class AesCmacParamsProto extends KeyProtoMessage {
    /**
     * Zero until set, and written exactly as given.
     */
    public int tagSize;

    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new AesCmacParamsProto());
    }

    public void setTagSize(int tagSize) {
        this.tagSize = tagSize;
    }

    public com.google.crypto.tink.proto.AesCmacParams toLibraryProto() {
        return com.google.crypto.tink.proto.AesCmacParams.newBuilder().setTagSize(tagSize).build();
    }

    @Override
    public KeyProtoMessage copy() {
        AesCmacParamsProto copy = new AesCmacParamsProto();
        copy.tagSize = tagSize;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        return fromLibraryMessage(toLibraryProto());
    }
}
