package unnamed;

import android.content.Context;

import com.swmansion.enriched.markdown.renderer.LineBreakRenderer;
import com.swmansion.enriched.markdown.renderer.NodeRenderer;
import com.swmansion.enriched.markdown.renderer.SoftBreakRenderer;
import com.swmansion.enriched.markdown.renderer.TextRenderer;

/**
 * What a markdown renderer map is built from: the style theme, the context the math renderer
 * draws with, and the text, line break and soft break renderers that every map shares.
 */
public final class RendererConfig {
    public final com.swmansion.enriched.markdown.renderer.RendererConfig theme;
    public final Context context;
    public final NodeRenderer textRenderer = new TextRenderer();
    public final NodeRenderer lineBreakRenderer = new LineBreakRenderer();
    public final NodeRenderer softBreakRenderer = new SoftBreakRenderer();

    public RendererConfig(com.swmansion.enriched.markdown.renderer.RendererConfig theme, Context context) {
        this.theme = theme;
        this.context = context;
    }
}
