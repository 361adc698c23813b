package unnamed;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** The primitive of a key known only by its proto form. */
public final class LegacyPrimitives {
    private LegacyPrimitives() {
    }

    /** The key manager of the key's type URL builds the raw primitive; the prefix comes from its output prefix and id. */
    public static PrefixedPrimitive create(LegacyKey key) throws GeneralSecurityException {
        BundleWrapper serialization = key.serialization;
        KeyPrimitive primitive = KeyManagers.INSTANCE.get(KeyPrimitive.class, (String) serialization.typeUrl)
                .parse((ByteString) serialization.value);
        byte[] prefix = OutputPrefixes.prefixFor((OutputPrefixType) serialization.outputPrefix,
                (Integer) serialization.idRequirement).toByteArray();
        return new PrefixedPrimitive(primitive, prefix);
    }
}
