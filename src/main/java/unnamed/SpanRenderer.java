package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import com.swmansion.enriched.markdown.parser.MarkdownASTNode;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * Renders one kind of Markdown node, chosen by $id. Each case that wraps children puts its span
 * over exactly the text those children appended.
 */
public final class SpanRenderer implements NodeRenderer {
   public final int $id;

   public SpanRenderer(int id) {
      this.$id = id;
   }

   // Collects the text of a node and of all its descendants.
   public static void appendText(MarkdownASTNode node, StringBuilder output) {
      // Pre-order: a node's own content comes before its children's, so "a" with children "b" and
      // "c" yields "abc". Recursion goes as deep as the tree.
      output.append(node.getContent());
      Iterator<MarkdownASTNode> iterator = node.getChildren().iterator();

      while (iterator.hasNext()) {
         appendText(iterator.next(), output);
      }
   }

   @Override
   public final void render(MarkdownASTNode node, SpannableStringBuilder builder, Function1 onLinkPress, Function1 onLinkLongPress, RenderContext ctx) {
      switch (this.$id) {
         case 0: {
            // Recorded before the children render, so the span covers only what they append.
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. SpannableStringBuilder rejects such a span at
            // zero length, and text added later at either edge is not covered.
            if (end > start) {
               BlockStyle scheme = ctx.styles.current();
               MarkdownTheme theme = ctx.theme;
               builder.setSpan(new CodeSpan(theme, scheme), start, end, 33);
            }
            return;
         }
         case 1: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               BlockStyle scheme = ctx.styles.current();
               MarkdownTheme theme = ctx.theme;
               builder.setSpan(new EmphasisSpan(theme, scheme), start, end, 33);
            }
            return;
         }
         case 2: {
            String url = node.getAttribute("url");
            // Without a url nothing is appended, so the image and its text are dropped.
            if (url != null) {
               int length = builder.length();
               // The image stays inline unless it starts a new line.
               boolean isInline = false;
               // An empty builder counts as the start of a line.
               if (length != 0) {
                  char last = StringExtensions.lastChar(builder);
                  if (last != '\n' && last != '\u200b') {
                     isInline = true;
                  }
               }

               int start = builder.length();
               // Placeholder character that carries the image span.
               builder.append("\ufffc");
               int end = builder.length();
               StringBuilder output = new StringBuilder();
               // The text of the node and its descendants, trimmed, becomes the image description.
               appendText(node, output);
               String contentText = StringExtensions.trim(output.toString()).toString();
               MarkdownImageSpan imageSpan = new MarkdownImageSpan(ctx.context, url, ctx.styleConfig.imageStyle, isInline, contentText);
               builder.setSpan(imageSpan, start, end, 33);
               // The listener hears of the image only after its span is attached.
               ctx.onImageAdded.invoke(imageSpan);
            }
            return;
         }
         case 3: {
            builder.append("\n");
            return;
         }
         case 4: {
            String url = node.getAttribute("url");
            // Without a url the children are not rendered either, so the link text disappears.
            if (url != null) {
               int start = builder.length();
               ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
               int end = builder.length();
               if (end > start) {
                  BlockStyle scheme = ctx.styles.current();
                  MarkdownTheme theme = ctx.theme;
                  Context context = ctx.context;
                  builder.setSpan(new LinkSpan(url, onLinkPress, onLinkLongPress, theme, scheme, context), start, end, 33);
               }
            }
            return;
         }
         case 5: {
            builder.append(" ");
            return;
         }
         case 6: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               BlockStyle scheme = ctx.styles.current();
               MarkdownTheme theme = ctx.theme;
               builder.setSpan(new HighlightSpan(theme, scheme), start, end, 33);
            }
            return;
         }
         case 7: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               ctx.styles.current();
               int color = ctx.theme.color;
               builder.setSpan(new StrikethroughSpan(), start, end, 33);
            }
            return;
         }
         case 8: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               BlockStyle scheme = ctx.styles.current();
               MarkdownTheme theme = ctx.theme;
               builder.setSpan(new StrongSpan(theme, scheme), start, end, 33);
            }
            return;
         }
         case 9: {
            StyleResolver styles = ctx.styles;
            String content = node.getContent();
            // Empty text adds neither characters nor a span.
            if (content.length() != 0) {
               int start = builder.length();
               builder.append(content);
               int end = builder.length();
               if (end > start) {
                  BlockStyle scheme = styles.current();
                  Context context = ctx.context;
                  builder.setSpan(new TextStyleSpan(scheme, context), start, end, 33);
               }
            }
            return;
         }
         // Any other $id underlines its children.
         default: {
            int start = builder.length();
            ctx.renderChildren(node, builder, onLinkPress, onLinkLongPress);
            int end = builder.length();
            if (end > start) {
               ctx.styles.current();
               builder.setSpan(new UnderlineSpan(), start, end, 33);
            }
            return;
         }
      }
   }
}
