/*
 * React span that carries a TextPaint, with equality, hashing and text output all taken from that
 * paint.
 */
package unnamed;

import com.facebook.react.views.text.internal.span.ReactSpan;
import android.text.TextPaint;

public final class TextPaintSpan implements ReactSpan {

    public final TextPaint textPaint;

    public TextPaintSpan(TextPaint textPaint) {
        this.textPaint = textPaint;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextPaintSpan)) {
            return false;
        }
        // Two spans are equal exactly when their paints are equal under TextPaint.equals.
        return this.textPaint.equals(((TextPaintSpan) obj).textPaint);
    }

    public final int hashCode() {
        return this.textPaint.hashCode();
    }

    public final String toString() {
        return "ReactTextPaintHolderSpan(textPaint=" + this.textPaint + ")";
    }
}
