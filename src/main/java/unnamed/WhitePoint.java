package unnamed;

/**
 * A white point given by its x and y chromaticity coordinates.
 */
public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the relative XYZ values for this whitepoint, assuming that Y is 1.
     *
     * <p>Y is 1 and X and Z are each proportional to the x and y chromaticity coordinates.
     *
     * @return an array of three XYZ floats with Y equal to 1.
     */
    public final float[] toXyz() {
        float oneMinusXMinusY = 1 - x - y;

        return new float[] {x / y, 1.0F, oneMinusXMinusY / y};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WhitePoint)) return false;
        WhitePoint it = (WhitePoint) obj;
        if (Float.compare(this.x, it.x) != 0) return false;
        if (Float.compare(this.y, it.y) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(x);
        result = 31 * result + Float.hashCode(y);
        return result;
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + x + "" + y + ")";
    }
}
