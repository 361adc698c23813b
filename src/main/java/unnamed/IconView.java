/*
 * Custom view that draws a single stroked glyph: the constructor fixes the paint and keeps the
 * view out of accessibility and focus, and each onDraw rebuilds one path inside the largest
 * centered square.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * A line glyph in one color, drawn to fit the view's square: "plus" is a cross, "checkmark" a tick;
 * the stroke is a tenth of the side with round ends.
 */
public final class IconView extends View {
    public final int color;
    public final String symbol;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public IconView(int color, Context context, String symbol) {
        super(context);
        this.color = color;
        this.symbol = symbol;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        setFocusable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth(), getHeight());
        // A view with no width or height yet, as before layout, draws nothing.
        if (side <= 0f) {
            return;
        }
        // Centers the square; e.g. a 200×100 view gives side 100, left 50, top 0.
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        paint.setStrokeWidth(side / 10f);
        // The path is reused across draws, so it must be cleared; any other symbol leaves it empty
        // and nothing shows.
        path.reset();
        if ("checkmark".equals(symbol)) {
            // Points are fractions of side: the tick goes down from (0.2, 0.52) to (0.42, 0.72),
            // then up to (0.8, 0.3).
            path.moveTo(left + side * 0.2f, top + side * 0.52f);
            path.lineTo(left + side * 0.42f, top + side * 0.72f);
            path.lineTo(left + side * 0.8f, top + side * 0.3f);
        } else if ("plus".equals(symbol)) {
            path.moveTo(left + side * 0.5f, top + side * 0.2f);
            path.lineTo(left + side * 0.5f, top + side * 0.8f);
            path.moveTo(left + side * 0.2f, top + side * 0.5f);
            path.lineTo(left + side * 0.8f, top + side * 0.5f);
        }
        canvas.drawPath(path, paint);
    }
}
