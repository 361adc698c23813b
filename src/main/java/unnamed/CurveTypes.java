package unnamed;

/** Curve names of ECIES keys. */
public interface CurveTypes {
    /** Curve25519: its private key bytes are stored as they are. */
    String CURVE_DEFAULT = "CURVE25519";
    String NIST_P256 = "NIST_P256";
    String NIST_P384 = "NIST_P384";
    String NIST_P521 = "NIST_P521";
}
