/*
 * Turns inline Markdown AST nodes into styled text in a SpannableStringBuilder, with $id choosing
 * the behaviour for the node kind. Most cases record the builder length, let the factory render
 * the children, and then cover the appended range with one span, skipping empty ranges. The image
 * case appends a placeholder character instead, and two cases append a line break or a space. Span
 * styles come from the factory's block style context and style cache, and requireBlockStyle is
 * called before every span except the image's.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import com.swmansion.enriched.markdown.parser.MarkdownASTNode;
import com.swmansion.enriched.markdown.renderer.BlockStyle;
import com.swmansion.enriched.markdown.renderer.BlockStyleContext;
import com.swmansion.enriched.markdown.renderer.NodeRenderer;
import com.swmansion.enriched.markdown.renderer.RendererFactory;
import com.swmansion.enriched.markdown.renderer.SpanStyleCache;
import com.swmansion.enriched.markdown.spans.EmphasisSpan;
import com.swmansion.enriched.markdown.spans.HighlightSpan;
import com.swmansion.enriched.markdown.spans.ImageSpan;
import com.swmansion.enriched.markdown.spans.LinkSpan;
import com.swmansion.enriched.markdown.spans.SpoilerSpan;
import com.swmansion.enriched.markdown.spans.StrikethroughSpan;
import com.swmansion.enriched.markdown.spans.StrongSpan;
import com.swmansion.enriched.markdown.spans.TextSpan;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SpanRenderer implements NodeRenderer {
   /**
    * Chooses the branch of render: 0 emphasis, 1 highlight, 2 image, 3 line break, 4 link, 5
    * space, 6 spoiler, 7 strikethrough, 8 strong, 9 text, and any other value underline.
    */
   public final int $id;

   public SpanRenderer(int id) {
      this.$id = id;
   }

   // Collects the text of a node and of all its descendants.
   public static void appendText(MarkdownASTNode node, StringBuilder output) {
      output.append(node.getContent());
      Iterator<MarkdownASTNode> iterator = node.getChildren().iterator();

      while (iterator.hasNext()) {
         appendText(iterator.next(), output);
      }
   }

   @Override
   public final void render(MarkdownASTNode node, SpannableStringBuilder builder, Function1 onLinkPress, Function1 onLinkLongPress, RendererFactory ctx) {
      switch (this.$id) {
         case 0: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               BlockStyle scheme = ctx.getBlockStyleContext().requireBlockStyle();
               SpanStyleCache theme = ctx.getStyleCache();
               // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge is not
               // covered; the end > start test skips nodes whose children rendered nothing.
               builder.setSpan(new EmphasisSpan(theme, scheme), start, end, 33);
            }
            return;
         }
         case 1: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               BlockStyle scheme = ctx.getBlockStyleContext().requireBlockStyle();
               SpanStyleCache theme = ctx.getStyleCache();
               builder.setSpan(new HighlightSpan(theme, scheme), start, end, 33);
            }
            return;
         }
         case 2: {
            // Image nodes without a url attribute add nothing.
            String url = node.getAttribute("url");
            if (url != null) {
               int length = builder.length();
               // The image stays inline unless it starts a new line.
               boolean isInline = false;
               // Inline means the image follows other text on the same line: after "see " it is
               // inline, while at the very start, after a newline or after a zero-width space it
               // is not.
               if (length != 0) {
                  char last = StringsKt.last(builder);
                  if (last != '\n' && last != '\u200b') {
                     isInline = true;
                  }
               }

               int start = builder.length();
               // Placeholder character that carries the image span.
               builder.append("\ufffc");
               int end = builder.length();
               StringBuilder output = new StringBuilder();
               // The descendants' text, trimmed, becomes the image's content text, e.g. " a cat "
               // becomes "a cat".
               appendText(node, output);
               String contentText = StringsKt.trim(output.toString()).toString();
               ImageSpan imageSpan = ctx.createImageSpan(url, isInline, contentText);
               builder.setSpan(imageSpan, start, end, 33);
               // The span is registered with the factory after it is attached to the builder.
               ctx.registerImageSpan(imageSpan);
            }
            return;
         }
         case 3: {
            // Appends a newline and never renders children.
            builder.append("\n");
            return;
         }
         case 4: {
            String url = node.getAttribute("url");
            // A link without a url renders nothing, not even its children's text.
            if (url != null) {
               int start = builder.length();
               ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
               int end = builder.length();
               if (end > start) {
                  BlockStyle scheme = ctx.getBlockStyleContext().requireBlockStyle();
                  SpanStyleCache theme = ctx.getStyleCache();
                  Context context = ctx.getContext();
                  // The link span gets both press callbacks and the Android context along with the
                  // styles.
                  builder.setSpan(new LinkSpan(url, onLinkPress, onLinkLongPress, theme, scheme, context), start, end, 33);
               }
            }
            return;
         }
         case 5: {
            // Appends one space and ignores any children.
            builder.append(" ");
            return;
         }
         case 6: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               BlockStyle scheme = ctx.getBlockStyleContext().requireBlockStyle();
               SpanStyleCache theme = ctx.getStyleCache();
               builder.setSpan(new SpoilerSpan(theme, scheme), start, end, 33);
            }
            return;
         }
         case 7: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               // The block style is required here, though only the cache's strikethrough color
               // feeds the span.
               ctx.getBlockStyleContext().requireBlockStyle();
               int color = ctx.getStyleCache().getStrikethroughColor();
               builder.setSpan(new StrikethroughSpan(color), start, end, 33);
            }
            return;
         }
         case 8: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               BlockStyle scheme = ctx.getBlockStyleContext().requireBlockStyle();
               SpanStyleCache theme = ctx.getStyleCache();
               builder.setSpan(new StrongSpan(theme, scheme), start, end, 33);
            }
            return;
         }
         case 9: {
            BlockStyleContext styles = ctx.getBlockStyleContext();
            String content = node.getContent();
            // Leaf text: the node's own content is appended and its children are not rendered;
            // empty content adds nothing.
            if (content.length() != 0) {
               int start = builder.length();
               builder.append(content);
               int end = builder.length();
               if (end > start) {
                  BlockStyle scheme = styles.requireBlockStyle();
                  Context context = ctx.getContext();
                  builder.setSpan(new TextSpan(scheme, context), start, end, 33);
               }
            }
            return;
         }
         default: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               ctx.getBlockStyleContext().requireBlockStyle();
               // Any unlisted id wraps the rendered children in a plain Android UnderlineSpan that
               // takes no style from the cache.
               builder.setSpan(new UnderlineSpan(), start, end, 33);
            }
            return;
         }
      }
   }
}
