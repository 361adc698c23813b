/*
 * Two process-wide AtomicReference slots, both starting null, that any code can read or swap
 * atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedRefs {
  public static final AtomicReference first = new AtomicReference<>();
  public static final AtomicReference second = new AtomicReference<>();

  static {
    new AtomicBoolean();
  }
}
