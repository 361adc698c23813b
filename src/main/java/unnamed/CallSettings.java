package unnamed;

/** Options of one call; deadline is null when the call may run for ever. */
public final class CallSettings {
    public final CallDeadline deadline;

    public CallSettings(CallDeadline deadline) {
        this.deadline = deadline;
    }
}
