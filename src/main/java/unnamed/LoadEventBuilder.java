package unnamed;

/**
 * Mutable details of one finished load, filled in step by step before a {@link LoadEventStamp}
 * is made from it.
 */
public final class LoadEventBuilder {
    /** Time the load took, in milliseconds. */
    public long elapsedMs;
}
