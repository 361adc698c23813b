package unnamed;

/**
 * Session limits of the settings: how many custom exceptions a session keeps and how many
 * finished sessions are kept.
 */
public final class k96 {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;
    public final byte flags;

    public k96(int maxCustomExceptionEvents, int maxCompleteSessionsCount, byte flags) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
        this.flags = flags;
    }
}
