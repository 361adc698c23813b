package unnamed;

import android.text.SpannableStringBuilder;

import com.swmansion.enriched.markdown.parser.MarkdownASTNode;
import com.swmansion.enriched.markdown.renderer.NodeRenderer;
import com.swmansion.enriched.markdown.renderer.RendererFactory;
import com.swmansion.enriched.markdown.renderer.SubscriptRenderer;
import com.swmansion.enriched.markdown.renderer.SuperscriptRenderer;

import kotlin.jvm.functions.Function1;

/**
 * Renders raised or lowered text: kind 1 is superscript, any other kind subscript, each through
 * the markdown library's renderer for it.
 */
public final class ScriptRenderer implements NodeRenderer {
    public final int kind;
    private final NodeRenderer delegate;

    /**
     * The renderer is chosen once here and kept in the final delegate, so later changes cannot
     * switch it between superscript and subscript.
     */
    public ScriptRenderer(int kind) {
        this.kind = kind;
        // Only the exact value 1 selects superscript, so kind 0, 2 or -1 all give a
        // SubscriptRenderer.
        this.delegate = kind == 1 ? new SuperscriptRenderer() : new SubscriptRenderer();
    }

    @Override
    public final void render(MarkdownASTNode node, SpannableStringBuilder builder, Function1 onLinkPress, Function1 onLinkLongPress, RendererFactory factory) {
        // Every argument passes through unchanged, so the chosen renderer appends its spans
        // straight into the caller's builder.
        this.delegate.render(node, builder, onLinkPress, onLinkLongPress, factory);
    }
}
