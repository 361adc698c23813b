package unnamed;

/**
 * The capture request being served and the task that serves it.
 */
public final class CaptureRequestHolder {
    public Object request;
    public PendingCaptureTask pendingTask;
}
