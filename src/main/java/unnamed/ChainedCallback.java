package unnamed;

/**
 * One step of a chain of auth requests: target is the flow the step belongs to, and failures are
 * passed on to the next callback.
 */
public final class ChainedCallback implements ErrorCallback {
    public final Object target;
    public final ErrorCallback next;

    public ChainedCallback(Object target, ErrorCallback next) {
        this.target = target;
        this.next = next;
    }

    @Override
    public void onFailure(String message) {
        this.next.onFailure(message);
    }
}
