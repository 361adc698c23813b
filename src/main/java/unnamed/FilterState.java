package unnamed;

/** The filter a guide parse applies to each programme: the sync's time window and channels. */
public final class FilterState {
    public final TimeWindow timeWindow;

    public FilterState(TimeWindow timeWindow) {
        this.timeWindow = timeWindow;
    }
}
