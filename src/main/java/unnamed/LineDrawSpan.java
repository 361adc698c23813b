/*
 * A text span that hands the drawing of the lines in its range to LineDrawer.drawLines, along with
 * its start and LineStyle.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.Layout;

public final class LineDrawSpan extends SpanBase implements ShadowPaintProvider {
    public final int start;
    public final LineStyle style;

    public LineDrawSpan(int start, LineStyle style) {

        this.style = style;
        this.start = start;
    }

    @Override
    public final void draw(int i, int i2, Canvas canvas, Layout layout) {
        // Throws NullPointerException at once if canvas is null.
        canvas.getClass();

        LineDrawer.drawLines(i, i2, canvas, layout, this.start, this.style, new SpanPaintFunction(2));
    }
}
