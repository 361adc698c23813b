/*
 * Immutable public-key proto for a KEM curve. toLibraryProto builds an EciesAeadHkdfPublicKey of
 * version 0 in which only the KEM curve is set, leaving the other params and the key coordinates
 * at their proto defaults, and toByteString serializes that.
 */
package unnamed;

import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;
import com.google.crypto.tink.proto.EciesHkdfKemParams;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.protobuf.ByteString;

/** EciesAeadHkdfPublicKey proto (version 0) for the KEM curve of a key. */
public final class EciesParams extends KeyProtoMessage {
    public final EllipticCurveType curveType;

    public EciesParams(EllipticCurveType curveType) {
        this.curveType = curveType;
    }

    public EciesAeadHkdfPublicKey toLibraryProto() {
        return EciesAeadHkdfPublicKey.newBuilder()
                .setVersion(0)
                .setParams(EciesAeadHkdfParams.newBuilder()
                        .setKemParams(EciesHkdfKemParams.newBuilder().setCurveType(curveType).build())
                        .build())
                .build();
    }

    @Override
    public KeyProtoMessage copy() {
        // The only field is final, so the object can stand for its own copy.
        return this;
    }

    @Override
    public ByteString toByteString() {
        return fromLibraryMessage(toLibraryProto());
    }
}
