package unnamed;

/**
 * A {@link ReadableSource} that delegates calls to a wrapped instance.
 */
public final class DelegatingDataSource extends ForwardingSource {

  /**
   * Creates an instance that delegates to {@code dataSource}.
   *
   * @param dataSource The wrapped {@link ReadableSource}.
   */
  public DelegatingDataSource(ReadableSource dataSource) {
    super(dataSource);
  }
}
