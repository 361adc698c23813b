/*
 * Mutable holder for the fields of an EciesAeadHkdfPrivateKey, filled through the static setters
 * or a KeyProtoBuilder and serialized by toByteString into the library proto, which carries the
 * public key built from params.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** EciesAeadHkdfPrivateKey proto: version, public key and key value. */
public final class EciesKeyProto extends KeyProtoMessage {
    public int version;
    public EciesParams params;
    /**
     * Starts empty, so toByteString always has bytes to write even if no key value was set.
     */
    public ByteString keyValue = ByteString.EMPTY;

    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new EciesKeyProto());
    }

    public static void resetVersion(EciesKeyProto proto) {
        proto.version = 0;
    }

    public static void setParams(EciesKeyProto proto, EciesParams params) {
        proto.params = params;
    }

    public static void setKeyValue(EciesKeyProto proto, ByteString keyValue) {
        proto.keyValue = keyValue;
    }

    @Override
    public KeyProtoMessage copy() {
        EciesKeyProto copy = new EciesKeyProto();
        copy.version = version;
        // The copy shares params and keyValue; ByteString is immutable, and EciesParams.copy
        // returns itself.
        copy.params = params;
        copy.keyValue = keyValue;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        com.google.crypto.tink.proto.EciesAeadHkdfPrivateKey.Builder builder =
                com.google.crypto.tink.proto.EciesAeadHkdfPrivateKey.newBuilder()
                        .setVersion(version)
                        .setKeyValue(toLibraryBytes(keyValue));
        // Without params, the proto's public key stays unset.
        if (params != null) {
            builder.setPublicKey(params.toLibraryProto());
        }
        return fromLibraryMessage(builder.build());
    }
}
