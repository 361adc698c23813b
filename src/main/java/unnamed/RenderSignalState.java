package unnamed;

/** The render state a RenderStateSource gives; a RenderTask reads it. */
public interface RenderSignalState {
}
