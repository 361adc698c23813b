package unnamed;

/**
 * Holds the processing request the capture callbacks report on; null between requests.
 */
public final class RenderCallback3 {
    public Object request;
}
