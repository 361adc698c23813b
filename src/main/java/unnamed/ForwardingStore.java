/*
 * A StoreView that sends each of its four reads straight to the wrapped BackingStore and adds no
 * behavior of its own.
 */
package unnamed;

import java.util.Map;

public final class ForwardingStore implements StoreView {
  public final BackingStore cache;
  public final StoreFactory factory;

  public ForwardingStore(BackingStore cache, StoreFactory factory) {
    this.cache = cache;
    this.factory = factory;
  }

  @Override
  public final StoreEntry getEntry(String key, ClockSupplier clock) {
    return cache.getEntry(key, clock);
  }

  @Override
  public final boolean containsValue(Object value) {
    return cache.containsValue(value);
  }

  @Override
  public final Map getAll() {
    return cache.getAll();
  }

  @Override
  public final Object getValue(String key) {
    return cache.getValue(key);
  }
}
