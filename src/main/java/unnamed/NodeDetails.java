package unnamed;

/** The details a {@link ParentNode} describes itself with. */
public interface NodeDetails {
}
