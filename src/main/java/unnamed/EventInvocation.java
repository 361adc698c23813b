package unnamed;

/** Passes one dispatched analytics event on to a listener. */
public final class EventInvocation {
    public void invoke(AnalyticsDispatcher.Listener listener, AnalyticsEventTime eventTime, int eventFlag) {
        listener.onEvent(eventTime, eventFlag);
    }
}
