package unnamed;

/**
 * A point of a curve by its affine coordinates; null coordinates make the point at infinity. kind
 * is 1 for a prime-field curve and 0 for a characteristic-two one.
 */
public final class CurvePoint {
    public final ECCurveBase curve;
    public final ECFieldElement x;
    public final ECFieldElement y;
    public final int kind;

    public CurvePoint(ECCurveBase curve, ECFieldElement x, ECFieldElement y, int kind) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }
}
