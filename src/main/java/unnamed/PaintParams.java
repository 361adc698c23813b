/*
 * A value key pairing a typeface with a font size, compared by both fields.
 */
package unnamed;

import android.graphics.Typeface;

/** The typeface and font size a text was measured with. */
public final class PaintParams {
    public final Typeface typeface;
    public final float fontSize;

    public PaintParams(Typeface typeface, float fontSize) {
        this.typeface = typeface;
        this.fontSize = fontSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaintParams)) {
            return false;
        }
        PaintParams that = (PaintParams) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode below.
        return ObjectEquality.areEqual(this.typeface, that.typeface) && Float.compare(this.fontSize, that.fontSize) == 0;
    }

    @Override
    public int hashCode() {
        // A null typeface contributes 0, so equal objects with null typefaces still hash alike.
        return (this.typeface == null ? 0 : this.typeface.hashCode()) * 31 + Float.hashCode(this.fontSize);
    }

    @Override
    public String toString() {
        return "PaintParams(typeface=" + this.typeface + ", fontSize=" + this.fontSize + ")";
    }
}
