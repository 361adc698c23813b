package unnamed;

/**
 * Runs a deferred step for its owner; kind 23 redraws a {@link FrameDrawable} with its new frame.
 */
public final class ScrollRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ScrollRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ((FrameDrawable) owner).invalidateSelf();
                return;
            default:
                throw new IllegalStateException("No step of kind " + kind);
        }
    }
}
