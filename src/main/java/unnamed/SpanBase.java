package unnamed;

import android.graphics.Canvas;
import android.text.Layout;

import com.facebook.react.views.text.internal.span.DrawCommandSpan;

/**
 * A text span that draws over its text: React Native's text view calls onDraw with the span's
 * range once the text is drawn, and it hands on to draw.
 */
public abstract class SpanBase extends DrawCommandSpan {
    /** Draws over the text from start to end (exclusive), laid out by layout. */
    public abstract void draw(int start, int end, Canvas canvas, Layout layout);

    @Override
    public void onDraw(int start, int end, Canvas canvas, Layout layout) {
        draw(start, end, canvas, layout);
    }
}
