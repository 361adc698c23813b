package unnamed;

/** ECIES parameters of a key. */
public final class EciesKeyParams {
    public final EciesCurveSettings curve;

    public EciesKeyParams(EciesCurveSettings curve) {
        this.curve = curve;
    }
}
