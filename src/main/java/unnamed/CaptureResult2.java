package unnamed;

/** A result that is set once; later values are ignored. value is null until then. */
public class CaptureResult2 {
    public volatile Object value;
    public volatile boolean isSet;

    public synchronized void setValue(Object value) {
        if (isSet) {
            return;
        }
        this.value = value;
        this.isSet = true;
    }

    /** The failure the result was settled with instead of a value; null otherwise. */
    public volatile Throwable error;

    /** Settles the result with a failure; ignored once the result is set. */
    public synchronized void fail(Throwable error) {
        if (isSet) {
            return;
        }
        this.error = error;
        this.isSet = true;
    }
}
