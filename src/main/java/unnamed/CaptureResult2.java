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
}
