package unnamed;

/**
 * A deferred action on its owner; {@link #kind} selects which. 18: the presentation of a
 * {@link RewardedLandscapeController} has timed out, so its open dialog is closed.
 */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public RefreshRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 18: {
                RewardedLandscapeController controller = (RewardedLandscapeController) this.owner;
                DialogSession session = controller.activeDialog;
                // The timeout is removed when a dialog closes, so a session here is still waiting.
                if (session != null) {
                    controller.closeDialog(session);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown refresh kind " + this.kind);
        }
    }
}
