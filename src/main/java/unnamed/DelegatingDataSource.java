package unnamed;

import okio.ForwardingSource;
import okio.Source;

/**
 * A {@link Source} that delegates calls to a wrapped instance.
 */
public final class DelegatingDataSource extends ForwardingSource {

  /**
   * Creates an instance that delegates to {@code dataSource}.
   *
   * @param dataSource The wrapped {@link Source}.
   */
  public DelegatingDataSource(Source dataSource) {
    super(dataSource);
  }
}
