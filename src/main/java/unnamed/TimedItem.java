package unnamed;

/**
 * An item that carries a time, so a list sorted by time can be counted up to a given time
 * (ListCounter.countUpTo).
 */
public interface TimedItem {
    long getTime();
}
