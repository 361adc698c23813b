package unnamed;

/** Work that runs while its GuardedState's lock is held. */
public interface GuardedRunnable {
    void run();
}
