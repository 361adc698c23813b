package unnamed;

/**
 * Adds the drawable's frame listener to the decoder (kind 12). Posted on the loader's handler so it reaches the decoder in order with the
 * start and stop requests made after it.
 */
public final class AttachAction implements Runnable {
    public final FrameLoader loader;
    public final FrameDrawable drawable;
    public final boolean immediate;
    public final int kind;

    public AttachAction(FrameLoader loader, FrameDrawable drawable, boolean immediate, int kind) {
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
        loader.decoder.addRenderListener(loader.listenerFor(drawable));
    }
}
