/*
 * Stands in for JS's side of a promise. Resolve stores its first argument, or null with none, and
 * reject stores the error map. Either one opens the latch that await waits on.
 */
package com.norverix.seeclap.testing;

import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Plays JS's side of a promise: a PromiseImpl whose outcome a test can wait for. */
public final class PromiseResult {
  /**
   * The count is 1, so the first resolve or reject releases await. A later call changes the fields
   * but opens nothing new.
   */
  private final CountDownLatch settled = new CountDownLatch(1);
  /**
   * Volatile because the callbacks may run on another thread than the one that reads after await.
   */
  public volatile Object value;
  public volatile ReadableMap error;
  public final PromiseImpl promise =
      new PromiseImpl(
          args -> {
            value = args.length > 0 ? args[0] : null;
            settled.countDown();
          },
          args -> {
            error = (ReadableMap) args[0];
            settled.countDown();
          });

  public PromiseResult await() throws InterruptedException {
    // Fails the test after 15 seconds rather than hanging when the module never settles the
    // promise.
    assertTrue("promise not settled", settled.await(15, TimeUnit.SECONDS));
    return this;
  }

  public String errorCode() {
    // Null means the promise resolved, or has not settled yet.
    return error == null ? null : error.getString("code");
  }
}
