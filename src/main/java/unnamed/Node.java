package unnamed;

/** A node of a tree; {@link ParentNode} is one that has children. */
public interface Node {
}
