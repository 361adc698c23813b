package unnamed;

/**
 * How many allocations one key currently holds; updated under the counter's own lock.
 */
public final class UsageCounter {
    public int count;
}
