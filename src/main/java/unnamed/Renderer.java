package unnamed;

/** The engine that turns loaded sources into what is shown. */
public interface Renderer {
}
