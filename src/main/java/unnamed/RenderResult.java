package unnamed;

/** The outcome of one render: whether it succeeded and, when it did not, the error. */
public final class RenderResult {
    public boolean success;
    public Throwable error;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
