package unnamed;

/** A block of laid-out text, kept in a pool for reuse; only stored. */
public interface TextRenderBlock {
}
