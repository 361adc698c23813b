package unnamed;

/** A player together with the dispatcher that sends its analytics events. */
public final class AnalyticsPlayer {
    public final AnalyticsDispatcher analyticsCollector;

    public AnalyticsPlayer(AnalyticsDispatcher analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
