package unnamed;

/**
 * A request posted on a {@link FrameLoader}'s handler: kind 1 stops the decoder once no drawable
 * listens to it any more; kind 4 rewinds it to the first frame and the first loop.
 */
public final class LoaderAction implements Runnable {
    public final FrameLoader loader;
    public final int kind;

    public LoaderAction(FrameLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                loader.decoder.stopIfNeeded();
                return;
            case 4:
                loader.decoder.reset();
                return;
            default:
                throw new IllegalStateException("No loader action of kind " + kind);
        }
    }
}
