package unnamed;

/** The metrics logged for the whole client: its storage metrics, written by {@link StorageMetricsEncoder}. */
public final class StorageMetricsHolder {
    public final StorageMetrics metrics;

    public StorageMetricsHolder(StorageMetrics metrics) {
        this.metrics = metrics;
    }
}
