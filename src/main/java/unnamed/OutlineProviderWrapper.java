package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The rounded outline that clips a poster card's interior; kind picks whose. Kind 2: a card's own
 * interior, rounded by its style's corner radius less the frame border it sits inside. Kind 3:
 * a rounded rectangle whose radius the owner, a () -> Float block, works out on every pass.
 */
public final class OutlineProviderWrapper extends ViewOutlineProvider {
    public final Object owner;
    public final int kind;

    public OutlineProviderWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The corner radius in pixels of the interior of a card drawn with this style. */
    public static float interiorRadius(PreviewStyle style) {
        return Math.max(0.0f, DensityUtils.dpToPx(style.cornerRadius) - PreviewStyle.toPx(style.frameBorderWidth));
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 2:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), interiorRadius((PreviewStyle) this.owner));
                return;
            case 3:
                float radius = ((Number) ((kotlin.jvm.functions.Function0<?>) this.owner).invoke()).floatValue();
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                return;
            default:
                throw new IllegalStateException("No outline for kind " + this.kind);
        }
    }
}
