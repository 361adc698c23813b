package unnamed;

import android.text.TextPaint;

/** Paint settings that TextPaint keeps in fields of its own. */
public final class TextPaintHelper {
    private TextPaintHelper() {
    }

    /** Sets the color the underline of the text is drawn in. */
    public static void setUnderlineColor(TextPaint textPaint, int color) {
        textPaint.underlineColor = color;
    }
}
