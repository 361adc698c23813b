/*
 * Replaces PromiseImpl.reject under Robolectric; the error map gets no nativeStackAndroid
 * stack-trace array, unlike React Native's PromiseImpl, which adds one.
 */
package com.norverix.seeclap.testing;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.WritableMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/** PromiseImpl.reject builds its error map as a WritableNativeMap (JNI). Here: the same keys
 *  (code, message, userInfo, name) on a JavaOnlyMap, handed to the reject callback once. */
@Implements(PromiseImpl.class)
public class ShadowPromiseImpl {
  @RealObject private PromiseImpl real;

  @Implementation
  protected void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
    Callback reject = ReflectionHelpers.getField(real, "reject");
    if (reject == null) return;
    JavaOnlyMap error = new JavaOnlyMap();
    error.putString("code", code == null ? "EUNSPECIFIED" : code);
    if (message != null) {
      error.putString("message", message);
    } else {
      error.putString("message", throwable != null && throwable.getMessage() != null
          ? throwable.getMessage() : "Error not specified.");
    }
    error.putMap("userInfo", userInfo);
    if (throwable != null) error.putString("name", throwable.getClass().getCanonicalName());
    ReflectionHelpers.setField(real, "resolve", null);
    ReflectionHelpers.setField(real, "reject", null);
    reject.invoke(error);
  }
}
