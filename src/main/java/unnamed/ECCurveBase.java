package unnamed;

/** An elliptic curve: its field, coefficients a and b, and the coordinate system its points use. */
public abstract class ECCurveBase {
    public final CurveBase field;
    public ECFieldElement coefficientA;
    public ECFieldElement coefficientB;
    public int coordinateSystem;

    protected ECCurveBase(CurveBase field) {
        this.field = field;
    }
}
