package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the badges of the card a preview host shows over on top of the host's React content, since
 * the card hides its own badge view while hosted. Kind 0: the progress badge of the hosted card,
 * drawn at the card's interior size, which the host's container matches.
 */
public final class BadgeOverlayView extends View {
    public final PreviewHostView host;
    public final int kind;

    public BadgeOverlayView(PreviewHostView host, Context context, int kind) {
        super(context);
        this.host = host;
        this.kind = kind;
        // The overlay only draws; it takes no touches, focus or accessibility announcements.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        setFocusable(false);
        setClickable(false);
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (this.kind) {
            case 0: {
                PreviewView preview = this.host.hostedPreview;
                if (preview != null) {
                    preview.progressBar.onDraw(canvas);
                }
                return;
            }
            default:
                throw new IllegalStateException("No overlay for kind " + this.kind);
        }
    }
}
