package unnamed;

/**
 * How far a gesture's touch area reaches past each edge of its view, in pixels. Value type:
 * two hit slops with the same four insets are equal.
 */
public final class HitSlop {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public HitSlop(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HitSlop)) {
            return false;
        }
        HitSlop other = (HitSlop) o;
        return Float.compare(this.left, other.left) == 0 && Float.compare(this.top, other.top) == 0
                && Float.compare(this.right, other.right) == 0 && Float.compare(this.bottom, other.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31
                + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        return "HitSlop(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
