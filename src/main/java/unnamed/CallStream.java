package unnamed;

/** The transport stream of a call, as far as its listener asks about it. */
public interface CallStream {
    /** Adds what the stream knows about a timeout (its peer, how long it waited) to insight. */
    void appendTimeoutInsight(InsightBuilder insight);
}
