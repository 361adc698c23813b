package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a preview host's container like the interior of the card it shows over: rounded by that
 * card's style, square while no card is hosted.
 */
public final class PreviewHostOutlineProvider extends ViewOutlineProvider {
    public final PreviewHostView host;

    public PreviewHostOutlineProvider(PreviewHostView host) {
        this.host = host;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        PreviewView preview = this.host.hostedPreview;
        float radius = preview != null ? OutlineProviderWrapper.interiorRadius(preview.getStyle()) : 0.0f;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
