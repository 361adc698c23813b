package unnamed;

/** A node that records are read from. */
public interface SourceNode {
}
