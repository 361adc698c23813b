/*
 * Fades text by scaling the alpha channel of both the paint's text color and its underline color
 * by the `alpha` field each time the span updates the draw state.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class AlphaCharacterStyle extends CharacterStyle {
    public float alpha;

    public static int applyAlpha(float f, int i) {
        if (f >= 1.0f) {
            return i;
        }
        if (f <= 0.0f) {
            return i & 16777215;
        }
        // The RGB bits are kept and only the top byte is scaled: alpha 0.5 on 0xFF112233 gives
        // (int) 127.5 = 127, so the result is 0x7F112233.
        return (((int) (((i >>> 24) & 255) * f)) << 24) | (i & 16777215);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(applyAlpha(alpha, textPaint.getColor()));
        TextPaintHelper.setUnderlineColor(textPaint, applyAlpha(alpha, textPaint.underlineColor));
    }
}
