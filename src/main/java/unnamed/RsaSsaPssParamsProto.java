/*
 * Holds the RSA-SSA-PSS signature hash, MGF1 hash and salt length as Tink proto values. It
 * serializes them by building Tink's own RsaSsaPssParams message and passing that to
 * fromLibraryMessage.
 */
package unnamed;

import com.google.crypto.tink.proto.HashType;
import com.google.protobuf.ByteString;

/** RsaSsaPssParams proto: signature hash, MGF1 hash and salt length. */
public final class RsaSsaPssParamsProto extends KeyProtoMessage {
    public final HashType sigHash;
    public final HashType mgf1Hash;
    public final int saltLength;

    public RsaSsaPssParamsProto(HashType sigHash, HashType mgf1Hash, int saltLength) {
        this.sigHash = sigHash;
        this.mgf1Hash = mgf1Hash;
        this.saltLength = saltLength;
    }

    public com.google.crypto.tink.proto.RsaSsaPssParams toLibraryProto() {
        return com.google.crypto.tink.proto.RsaSsaPssParams.newBuilder()
                .setSigHash(sigHash)
                .setMgf1Hash(mgf1Hash)
                .setSaltLength(saltLength)
                .build();
    }

    /**
     * Returns itself: every field is final, so a copy would hold the same values.
     */
    @Override
    public KeyProtoMessage copy() {
        return this;
    }

    @Override
    public ByteString toByteString() {
        return fromLibraryMessage(toLibraryProto());
    }
}
