package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
    public final TextStyleConfig style;
    public final Context context;

    public TextStyleSpan(TextStyleConfig style, Context context) {
        this.style = style;
        this.context = context;
    }

    /**
     * Draw and measure set the same size, color and font. If they differed, text would be measured
     * at one width and drawn at another.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setTextSize(this.style.textSize);
        textPaint.setColor(this.style.color);
        FontStyler.apply(textPaint, this.style, this.context);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.setTextSize(this.style.textSize);
        textPaint.setColor(this.style.color);
        FontStyler.apply(textPaint, this.style, this.context);
    }
}
