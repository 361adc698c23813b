package unnamed;

/** Owns the tagged counter that operations count down when they complete (TaskRunner case 0). */
public final class CounterHolder {
    public final AtomicCounter counter;

    public CounterHolder(AtomicCounter counter) {
        this.counter = counter;
    }
}
