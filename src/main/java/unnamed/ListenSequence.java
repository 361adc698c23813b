package unnamed;

/** The store's listen sequence numbers: each change moves it on by one. */
public final class ListenSequence {
    private long current;

    public synchronized long currentSequence() {
        return current;
    }

    public synchronized long next() {
        return ++current;
    }
}
