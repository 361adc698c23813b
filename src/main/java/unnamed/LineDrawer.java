package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.Layout;

/** Draws text decoration lines across a range of laid-out text, one segment per line of text. */
public final class LineDrawer {
    private LineDrawer() {
    }

    /**
     * Strokes a line of the given color and style across the text from start to end (exclusive),
     * placed by position on every line of layout that the range covers.
     */
    public static void drawLines(int start, int end, Canvas canvas, Layout layout, int color, LineStyle style, SpanPaintFunction position) {
        Paint textPaint = layout.getPaint();
        float thickness = Math.max(1f, position.thickness(textPaint));
        float offset = position.offset(textPaint);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);
        if (style == LineStyle.DOTTED) {
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setPathEffect(new DashPathEffect(new float[] {0f, thickness * 2f}, 0f));
        } else if (style == LineStyle.DASHED) {
            paint.setPathEffect(new DashPathEffect(new float[] {thickness * 3f, thickness * 2f}, 0f));
        }
        int firstLine = layout.getLineForOffset(start);
        int lastLine = layout.getLineForOffset(end);
        for (int line = firstLine; line <= lastLine; line++) {
            int visibleEnd = layout.getLineVisibleEnd(line);
            int from = Math.max(start, layout.getLineStart(line));
            int to = Math.min(end, visibleEnd);
            if (from >= to) {
                continue;
            }
            float x1 = layout.getPrimaryHorizontal(from);
            float x2;
            if (to >= visibleEnd) {
                x2 = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? layout.getLineLeft(line) : layout.getLineRight(line);
            } else {
                x2 = layout.getPrimaryHorizontal(to);
            }
            float y = layout.getLineBaseline(line) + offset;
            canvas.drawLine(Math.min(x1, x2), y, Math.max(x1, x2), y, paint);
            if (style == LineStyle.DOUBLE) {
                float y2 = y + thickness * 2f;
                canvas.drawLine(Math.min(x1, x2), y2, Math.max(x1, x2), y2, paint);
            }
        }
    }
}
