package unnamed;

/** The renderer an ads component draws with; only handed on. */
public interface RendererHandle {
}
