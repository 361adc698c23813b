package com.norverix.seeclap.testing;

import com.facebook.jni.HybridData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** HybridData loads fbjni's JNI library when its class starts; the JVM has none. Here the start
 *  loads nothing; a hybrid object whose peer is really used still fails at its native call. */
@Implements(HybridData.class)
public class ShadowHybridData {
  @Implementation protected static void __staticInitializer__() {}

  /** A collected hybrid object frees its C++ peer; here it has none to free. */
  @Implements(className = "com.facebook.jni.HybridData$Destructor")
  public static class ShadowDestructor {
    @Implementation protected static void deleteNative(long pointer) {}
  }
}
