package unnamed;

/**
 * Takes the drawable's frame listener off the decoder (kind 12). Posted on the loader's handler so it reaches the decoder in order with the
 * start and stop requests made after it.
 */
public final class DetachAction implements Runnable {
    public final FrameLoader loader;
    public final FrameDrawable drawable;
    public final boolean immediate;
    public final int kind;

    public DetachAction(FrameLoader loader, FrameDrawable drawable, boolean immediate, int kind) {
        this.loader = loader;
        this.drawable = drawable;
        this.immediate = immediate;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 12) {
            throw new IllegalStateException("No listener action of kind " + kind);
        }
        FrameRenderListener listener = loader.renderListeners.remove(drawable);
        if (listener != null) {
            loader.decoder.removeRenderListener(listener);
        }
    }
}
