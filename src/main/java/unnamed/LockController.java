package unnamed;

/** Takes and lets go of a lock. */
public interface LockController {
    void lock();

    void unlock();
}
