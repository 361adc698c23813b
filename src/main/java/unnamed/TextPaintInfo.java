package unnamed;

import android.graphics.Typeface;

/** The paint settings a text height was measured with: typeface and text size in pixels. */
public final class TextPaintInfo {
    public final Typeface typeface;
    public final float textSize;

    public TextPaintInfo(Typeface typeface, float textSize) {
        this.typeface = typeface;
        this.textSize = textSize;
    }
}
