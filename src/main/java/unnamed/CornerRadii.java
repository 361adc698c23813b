/*
 * Value pair of horizontal and vertical corner radii, compared and hashed by the bit-exact float
 * rules.
 */
package unnamed;

public final class CornerRadii {
    public final float horizontal;
    public final float vertical;

    public CornerRadii(float f, float f2) {
        this.horizontal = f;
        this.vertical = f2;
    }

    public CornerRadii(com.facebook.react.uimanager.LengthPercentage density, float f, float f2) {
        // Each raw value is resolved through the LengthPercentage before it is stored.
        this(density.resolve(f), density.resolve(f2));
    }

    /**
     * Converts both radii from dp to px with DensityUtils into a new instance and leaves the
     * receiver unchanged.
     */
    public final CornerRadii rounded() {
        return new CornerRadii(DensityUtils.dpToPx(this.horizontal), DensityUtils.dpToPx(this.vertical));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerRadii)) {
            return false;
        }
        CornerRadii other = (CornerRadii) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, unlike ==, which
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.horizontal, other.horizontal) != 0) {
            return false;
        }
        return Float.compare(this.vertical, other.vertical) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.vertical) + (Float.hashCode(this.horizontal) * 31);
    }

    @Override
    public final String toString() {
        return "CornerRadii(horizontal=" + this.horizontal + ", vertical=" + this.vertical + ")";
    }
}
