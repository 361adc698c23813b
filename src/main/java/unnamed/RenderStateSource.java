package unnamed;

/** Gives the current render state. */
public interface RenderStateSource {
    RenderSignalState getState();
}
