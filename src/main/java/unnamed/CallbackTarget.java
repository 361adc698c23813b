package unnamed;

/** What DelayedCallback calls: flush its pending work, or release it. */
public interface CallbackTarget {
    void flush();

    void release();
}
