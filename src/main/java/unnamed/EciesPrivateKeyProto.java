package unnamed;

import java.math.BigInteger;

/**
 * An ECIES private key: Curve25519 keys hold their bytes (a SecretBytes in privateKeyBytes.value),
 * NIST curve keys their private value (a BigInteger in privateValue.value).
 */
public final class EciesPrivateKeyProto implements KeyMessage {
    public final EciesKeyParams params;
    public final ObjectHolder privateKeyBytes;
    public final ObjectHolder privateValue;
    private final Integer idRequirement;

    public EciesPrivateKeyProto(EciesKeyParams params, SecretBytes privateKeyBytes, BigInteger privateValue,
            Integer idRequirement) {
        this.params = params;
        this.privateKeyBytes = new ObjectHolder(privateKeyBytes);
        this.privateValue = new ObjectHolder(privateValue);
        this.idRequirement = idRequirement;
    }

    /** The id requirement, null for keys without an id. */
    public Integer version() {
        return idRequirement;
    }
}
