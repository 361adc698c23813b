package unnamed;

/**
 * One published state of the self-update: its status, the update it concerns (null when none) and
 * the download progress in percent.
 */
public final class UpdateState {
    public final UpdateStatus status;
    public final PendingUpdate update;
    public final int progress;

    public UpdateState(UpdateStatus status, PendingUpdate update, int progress) {
        this.status = status;
        this.update = update;
        this.progress = progress;
    }

    /**
     * Takes the default for each argument whose bit is set in defaults: 2 for update (null), 4 for
     * progress (0).
     */
    public UpdateState(UpdateStatus status, PendingUpdate update, int defaults, int progress) {
        this(status, (defaults & 2) != 0 ? null : update, (defaults & 4) != 0 ? 0 : progress);
    }
}
