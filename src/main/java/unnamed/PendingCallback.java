package unnamed;

/** Work waiting on a billing client, run once that client's fate is known. */
public interface PendingCallback {
    void invoke();
}
