package com.norverix.seeclap.testing;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.runtime.internal.bolts.Task;
import com.facebook.react.runtime.internal.bolts.TaskCompletionSource;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A React host builds its React instance around a JS runtime (Hermes, through JNI) that runs the
 *  app's bundle; the JVM has neither. Here the instance is never made: the task that would hand it
 *  over stays pending, so a started surface attaches to the host and waits, and no JS runs. */
@Implements(ReactHostImpl.class)
public class ShadowReactHostImpl {
  private final Task<ReactInstance> instance = new TaskCompletionSource<ReactInstance>().getTask();

  @Implementation protected Task<ReactInstance> getOrCreateReactInstanceTask() {
    return instance;
  }
}
