package unnamed;

/** Told when one entry has been queued under its key. */
public interface SendCallback {
    void onSent(String key);
}
