/*
 * Stores an ad config, loader and context, plus timeout and interval durations read from the
 * shared flag map, on the first init call only.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdServiceInitializer {
  public Context context;
  public final AtomicBoolean initialized = new AtomicBoolean(false);
  public final AtomicBoolean running = new AtomicBoolean(false);
  public long timeoutMillis = -1;
  public long intervalMillis = -1;
  public AdConfig config;
  public AdLoader loader;

  public final void init(AdConfig config, AdLoader loader, Context context) {
      // getAndSet lets only the first call through, even when calls race; every later call returns
      // before touching any field.
      if (initialized.getAndSet(true)) {
          return;
      }

      this.config = config;
      this.loader = loader;
      this.timeoutMillis = (Long)FlagsHolder.INSTANCE.flags.get(FlagRegistry.TIMEOUT_MILLIS);
      this.intervalMillis = (Long)FlagsHolder.INSTANCE.flags.get(FlagRegistry.INTERVAL_MILLIS);
      this.context = context;
  }
}
