package unnamed;

/** Proto mapping of HPKE private keys. */
public final class HpkeProtos {
    private HpkeProtos() {
    }

    /** The output prefix type that carries variant. */
    public static OutputPrefixType toOutputPrefix(Variant variant) {
        return HpkeProtoUtil.encodeParams(variant);
    }

    /** The public key of key: the same parameters and id requirement, its encoded public key. */
    public static HpkePublicKeyProto toPublicKey(EciesPrivateKey key) {
        return new HpkePublicKeyProto(key.params, key.publicKeyBytes, key.idRequirement);
    }
}
