package com.norverix.seeclap.testing;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for Fabric's C++ component factory: initHybrid makes its JNI peer, which the JVM has
 *  not; here the factory has none. */
@Implements(ComponentFactory.class)
public class ShadowComponentFactory {
  @Implementation protected static HybridData initHybrid() {
    return null;
  }
}
