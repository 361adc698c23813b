package com.norverix.seeclap.testing;

import com.facebook.jni.HybridData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the C++ (JNI) side of react-native-nitro-modules' module: it gets no native peer. */
@Implements(className = "com.margelo.nitro.NitroModules")
public class ShadowNitroModules {
  @Implementation protected HybridData initHybrid() {
    return null;
  }
}
