/*
 * Runs under Robolectric in place of the natives of Nitro's Promise: settling copies the waiting
 * listeners while holding the lock, then calls them after releasing it.
 */
package com.norverix.seeclap.testing;

import com.facebook.jni.HybridData;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A Nitro Promise keeps its state in C++ (JNI initHybrid, nativeResolve/nativeReject and the
 *  listener calls). Here it lives on the shadow: settled once, and listeners added before or after
 *  the settling are called with the result or the error, as the C++ promise calls them. */
@Implements(className = "com.margelo.nitro.core.Promise")
public class ShadowNitroPromise {
  private boolean settled;
  private Object result;
  private Throwable error;
  private final List<Object> onResolved = new ArrayList<>();
  private final List<Object> onRejected = new ArrayList<>();

  @Implementation protected HybridData initHybrid() {
    return null;
  }

  @Implementation protected void nativeResolve(Object value) {
    List<Object> calls;
    synchronized (this) {
      if (settled) return;
      settled = true;
      result = value;
      calls = new ArrayList<>(onResolved);
    }
    for (Object c : calls) call(c, "onResolved", Object.class, value);
  }

  @Implementation protected void nativeReject(Throwable value) {
    List<Object> calls;
    synchronized (this) {
      if (settled) return;
      settled = true;
      error = value;
      calls = new ArrayList<>(onRejected);
    }
    for (Object c : calls) call(c, "onRejected", Throwable.class, value);
  }

  @Implementation protected void addOnResolvedListener(
      @org.robolectric.annotation.ClassName("com.margelo.nitro.core.Promise$OnResolvedCallback") Object callback) {
    synchronized (this) {
      if (!settled) { onResolved.add(callback); return; }
    }
    if (error == null) call(callback, "onResolved", Object.class, result);
  }

  @Implementation protected void addOnRejectedListener(
      @org.robolectric.annotation.ClassName("com.margelo.nitro.core.Promise$OnRejectedCallback") Object callback) {
    synchronized (this) {
      if (!settled) { onRejected.add(callback); return; }
    }
    if (error != null) call(callback, "onRejected", Throwable.class, error);
  }

  private static void call(Object callback, String name, Class<?> type, Object value) {
    try {
      // The name picks the interface: "onResolved" without its first two letters gives
      // Promise$OnResolvedCallback.
      Method m = Class.forName("com.margelo.nitro.core.Promise$On" + name.substring(2) + "Callback").getDeclaredMethod(name, type);
      m.setAccessible(true);
      m.invoke(callback, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
