/*
 * A MetricRecorder whose count, time and close calls do nothing. The shared NOOP instance serves
 * callers that need a recorder but record nothing.
 */
package unnamed;

public final class NoopLongRecorder extends MetricRecorder {
  public static final NoopLongRecorder NOOP = new NoopLongRecorder("unusedTag");

  public NoopLongRecorder(String name) {
    super(name);
  }

  @Override
  public final void recordCount(long l) {
    // Noop
  }

  @Override
  public final void close() {
    // Noop
  }

  @Override
  public final void recordTime(long l) {
    // Noop
  }
}
