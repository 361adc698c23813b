package unnamed;

/** Collects the outcome of traced work and builds the trace record. */
public final class TraceBuilder {
    private boolean success = true;
    private String error;

    public TraceBuilder setError(String error) {
        this.error = error;
        return this;
    }

    public TraceBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public TraceRecord build() {
        return new TraceRecord(this.success, this.error);
    }
}
