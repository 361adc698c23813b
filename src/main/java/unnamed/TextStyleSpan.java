/*
 * Applies a markdown block style's font size, color and font to the text paint, both when glyphs
 * are drawn and when they are measured.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.swmansion.enriched.markdown.renderer.BlockStyle;
import com.swmansion.enriched.markdown.utils.text.extensions.TextPaintExtensionsKt;

public final class TextStyleSpan extends MetricAffectingSpan {
    public final BlockStyle style;
    public final Context context;

    public TextStyleSpan(BlockStyle style, Context context) {
        this.style = style;
        this.context = context;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setTextSize(this.style.getFontSize());
        textPaint.setColor(this.style.getColor());
        TextPaintExtensionsKt.applyBlockStyleFont(textPaint, this.style, this.context);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.setTextSize(this.style.getFontSize());
        textPaint.setColor(this.style.getColor());
        TextPaintExtensionsKt.applyBlockStyleFont(textPaint, this.style, this.context);
    }
}
