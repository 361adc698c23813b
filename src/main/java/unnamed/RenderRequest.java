package unnamed;

/** What an ad renderer is asked to render; renderers only keep it and hand it on. */
public interface RenderRequest {
}
