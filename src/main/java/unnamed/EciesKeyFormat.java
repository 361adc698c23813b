/*
 * Wraps a parsed EciesAeadHkdfKeyFormat proto. parseFrom reads it from bytes using the registry's
 * extensions, and getParams hands its ECIES parameters to callers.
 */
package unnamed;

import com.google.crypto.tink.proto.EciesAeadHkdfKeyFormat;
import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

/** The EciesAeadHkdfKeyFormat proto: the ECIES parameters keys of the format get. */
public final class EciesKeyFormat {
    public final EciesAeadHkdfKeyFormat proto;

    public EciesKeyFormat(EciesAeadHkdfKeyFormat proto) {
        this.proto = proto;
    }

    public static EciesKeyFormat parseFrom(ByteString bytes, ProtoRegistry registry) throws ParseError {
        try {
            // A malformed message surfaces as ParseError wrapping the protobuf exception.
            return new EciesKeyFormat(EciesAeadHkdfKeyFormat.parseFrom(bytes.toByteArray(), registry.extensions));
        } catch (InvalidProtocolBufferException e) {
            throw new ParseError(e);
        }
    }

    public EciesAeadHkdfParams getParams() {
        // Protobuf returns the default params message when the field is unset.
        return proto.getParams();
    }
}
