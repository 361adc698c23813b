package com.norverix.seeclap.testing;

import com.facebook.jni.HybridData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the C++ side of Expo's Fabric component registry (JNI): it gets no native peer, and
 *  the view names and state props it would hand to C++ go nowhere. */
@Implements(className = "expo.modules.adapters.react.FabricComponentsRegistry")
public class ShadowFabricComponentsRegistry {
  @Implementation protected HybridData initHybrid() {
    return null;
  }

  @Implementation protected void registerComponentsRegistry(String[] componentNames, String[][] statePropNames,
      expo.modules.kotlin.jni.ExpectedType[][] statePropTypes) {}
}
