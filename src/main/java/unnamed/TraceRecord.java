package unnamed;

/** One finished trace: whether the traced work succeeded and, if not, why. */
public final class TraceRecord {
    public final boolean success;
    public final String error;

    public TraceRecord(boolean success, String error) {
        this.success = success;
        this.error = error;
    }
}
