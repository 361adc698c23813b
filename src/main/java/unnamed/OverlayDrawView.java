package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * A drawing-only view placed in a root view's overlay; {@link #kind} selects what it draws.
 * 1: the loupe indicator of a SegmentedTabView, laid out overlayPadding beyond the tab view on
 * every side, so the indicator is drawn shifted by that padding.
 */
public final class OverlayDrawView extends View {
    public final SegmentedTabView owner;
    public final int kind;

    public OverlayDrawView(SegmentedTabView owner, Context context, int kind) {
        super(context);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (kind) {
            case 1: {
                int padding = this.owner.overlayPadding;
                int save = canvas.save();
                canvas.translate(padding, padding);
                this.owner.drawIndicator(canvas);
                canvas.restoreToCount(save);
                break;
            }
            default:
                throw new IllegalStateException("OverlayDrawView kind " + kind);
        }
    }
}
