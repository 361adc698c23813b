package unnamed;

/** Records named events of an ad's loading with the time each happened. */
public interface EventTracer {
    void record(String event, long timeMillis);
}
