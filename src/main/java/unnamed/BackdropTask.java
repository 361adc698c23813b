package unnamed;

/**
 * A backdrop's posted work. Kind 0 prepares the large image: while the view is eligible and
 * attached it loads largeSource, and tries again 100 ms later while the tracker refuses (another
 * large decode holds the slot). Kind 1 retries loading the displayed image.
 */
public final class BackdropTask implements Runnable {
    public final ImageBackdropView view;
    public final int kind;

    public BackdropTask(ImageBackdropView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ImageBackdropView view = this.view;
        switch (this.kind) {
            case 0: {
                BackdropImageRequest source = view.largeSource;
                if (!view.preparationEligible || !view.displayEligible || !view.isAttachedToWindow() || view.large != null || source == null) {
                    return;
                }
                DecodeRequest large = DecodeTracker.load(view, source, true);
                view.large = large;
                if (large != null) {
                    view.invalidate();
                } else if (!DecodeTracker.lowMemory) {
                    view.removeCallbacks(this);
                    view.postDelayed(this, 100L);
                }
                return;
            }
            default:
                view.loadImage();
        }
    }
}
