package unnamed;

/**
 * Finishes video recordings: each output is finalized once, with the time it stopped, its error
 * code and cause. A result for an output already finalized is dropped.
 */
public final class Recorder {
    /** Finalizes output as stopped at timestamp (ns) with error and cause, then tells its listener. */
    public final void dispatchResult(RecordingOutput output, long timestamp, int error, Throwable cause) {
        synchronized (output) {
            if (output.finalized) {
                return;
            }
            output.finalized = true;
            output.stoppedAt = timestamp;
            output.error = error;
            output.cause = cause;
        }
        if (output.listener != null) {
            output.listener.invoke(output);
        }
    }
}
