/*
 * Holds one laid-out tab as an immutable value whose equality, hash and text form all come from
 * its key, center and width, so two segments with the same three fields are equal.
 */
package unnamed;

import java.util.Objects;

/** One tab of a SegmentedTabView as laid out by JS: its key, center and width in pixels. */
public final class TabSegment {
    public final String key;
    public final float center;
    public final float width;

    public TabSegment(String key, float center, float width) {
        this.key = key;
        this.center = center;
        this.width = width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabSegment)) return false;
        TabSegment that = (TabSegment) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches Float.equals on the boxed values that Objects.hash uses, keeping equals
        // consistent with hashCode.
        return this.key.equals(that.key) && Float.compare(this.center, that.center) == 0 && Float.compare(this.width, that.width) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.key, this.center, this.width);
    }

    @Override
    public String toString() {
        return "TabSegment(key=" + this.key + ", center=" + this.center + ", width=" + this.width + ")";
    }
}
