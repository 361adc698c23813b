/*
 * Picks one markdown-library renderer when constructed and sends every render call to it, so a
 * node's output depends only on the kind given then and the config that built that renderer. The
 * chosen renderer stays the same for the object's life, and render adds nothing of its own: it
 * passes the node, the builder it appends to, both link callbacks and the factory through
 * unchanged.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import com.swmansion.enriched.markdown.parser.MarkdownASTNode;
import com.swmansion.enriched.markdown.renderer.BlankLineRenderer;
import com.swmansion.enriched.markdown.renderer.BlockquoteRenderer;
import com.swmansion.enriched.markdown.renderer.CodeBlockRenderer;
import com.swmansion.enriched.markdown.renderer.CodeRenderer;
import com.swmansion.enriched.markdown.renderer.HeadingRenderer;
import com.swmansion.enriched.markdown.renderer.ListItemRenderer;
import com.swmansion.enriched.markdown.renderer.NodeRenderer;
import com.swmansion.enriched.markdown.renderer.ParagraphRenderer;
import com.swmansion.enriched.markdown.renderer.RendererConfig;
import com.swmansion.enriched.markdown.renderer.RendererFactory;
import com.swmansion.enriched.markdown.renderer.ThematicBreakRenderer;

import kotlin.jvm.functions.Function1;

/**
 * Renders one kind of styled Markdown node, chosen by kind: 0 blank line, 1 blockquote, 2 code
 * block, 3 inline code, 4 heading, 5 list item, 6 paragraph, any other a thematic break. The
 * work goes to the markdown library's renderer for that kind, built from the style config.
 */
public final class BlockRenderer implements NodeRenderer {
    public final int kind;
    /**
     * Built once in the constructor from the given config, and this one instance is reused by
     * every render call.
     */
    private final NodeRenderer delegate;

    public BlockRenderer(RendererConfig config, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.delegate = new BlankLineRenderer(config);
                break;
            case 1:
                this.delegate = new BlockquoteRenderer(config);
                break;
            case 2:
                this.delegate = new CodeBlockRenderer(config);
                break;
            case 3:
                this.delegate = new CodeRenderer(config);
                break;
            case 4:
                this.delegate = new HeadingRenderer(config);
                break;
            case 5:
                this.delegate = new ListItemRenderer(config);
                break;
            case 6:
                this.delegate = new ParagraphRenderer(config);
                break;
            // Any kind not listed, such as 7 or -1, lands here and gets a thematic-break renderer
            // rather than an error.
            default:
                this.delegate = new ThematicBreakRenderer(config);
                break;
        }
    }

    @Override
    public final void render(MarkdownASTNode node, SpannableStringBuilder builder, Function1 onLinkPress, Function1 onLinkLongPress, RendererFactory factory) {
        // Same arguments in the same order, so whatever the delegate appends to builder is this
        // renderer's whole result.
        this.delegate.render(node, builder, onLinkPress, onLinkLongPress, factory);
    }
}
