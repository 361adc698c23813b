package unnamed;

/** The KEM curve of ECIES parameters (a CurveTypes name) and the key's prefix variant (publicKey). */
public final class EciesCurveSettings {
    public final String curveType;
    public final Variant publicKey;

    public EciesCurveSettings(String curveType, Variant publicKey) {
        this.curveType = curveType;
        this.publicKey = publicKey;
    }
}
