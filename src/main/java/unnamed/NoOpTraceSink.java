/*
 * Supplies a TraceSink whose flush, close, begin and end callbacks all do nothing, plus one shared
 * INSTANCE built with a fixed tag.
 */
package unnamed;

/** Trace sink that does nothing. */
public final class NoOpTraceSink extends TraceSink {
  public static final NoOpTraceSink INSTANCE = new NoOpTraceSink("unusedTag");

  @Override
  public final void flush() {}

  @Override
  public final void close() {}

  @Override
  public final void onBegin(long j) {}

  @Override
  public final void onEnd(long j) {}

  public NoOpTraceSink(String str) {
    super(str);
  }
}
