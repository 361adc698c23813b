package unnamed;

import android.graphics.Paint;

/**
 * Where a decoration line goes for one kind of line, read from the text's paint: kind 2 is the
 * line through the text (the kinds follow textDecorationLine: 1 underline, 2 line-through).
 */
public final class SpanPaintFunction {
    public final int kind;

    public SpanPaintFunction(int kind) {
        this.kind = kind;
    }

    /** How far below the baseline the line runs (negative: above it). */
    public float offset(Paint textPaint) {
        if (this.kind == 2) {
            return textPaint.getStrikeThruPosition();
        }
        throw new IllegalStateException("Unknown line kind " + this.kind);
    }

    /** How thick the line is. */
    public float thickness(Paint textPaint) {
        if (this.kind == 2) {
            return textPaint.getStrikeThruThickness();
        }
        throw new IllegalStateException("Unknown line kind " + this.kind);
    }
}
