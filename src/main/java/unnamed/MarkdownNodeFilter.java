/*
 * Tests markdown nodes against one fixed type.
 */
package unnamed;

import com.swmansion.enriched.markdown.parser.MarkdownASTNode;

/** Picks the markdown nodes of one type. */
public final class MarkdownNodeFilter {
    public final MarkdownASTNode.NodeType type;

    public MarkdownNodeFilter(MarkdownASTNode.NodeType type) {
        this.type = type;
    }

    /**
     * Compares with ==, so a match needs the very same type object.
     */
    public boolean matches(MarkdownASTNode node) {
        return node.getType() == type;
    }
}
