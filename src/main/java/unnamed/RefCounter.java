/*
 * Atomic counter; release decrements a and returns the result, so 1 yields 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class RefCounter {

  public static final AtomicIntegerFieldUpdater COUNT_UPDATER =
      AtomicIntegerFieldUpdater.newUpdater(RefCounter.class, "a");
  public volatile int a;

  // atomic, thread-safe
  public final int release() {
    return COUNT_UPDATER.decrementAndGet(this);
  }

  @Override
  public final String toString() {
    return String.valueOf(a);
  }
}
