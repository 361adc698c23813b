package unnamed;

/** Records counts and times under one metric name. */
public abstract class MetricRecorder {
    public final String name;

    public MetricRecorder(String name) {
        this.name = name;
    }

    public abstract void recordCount(long count);

    public abstract void close();

    public abstract void recordTime(long time);
}
