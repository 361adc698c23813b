package com.norverix.seeclap.testing;

import com.facebook.react.defaults.DefaultComponentsRegistry;
import com.facebook.react.fabric.ComponentFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native registry of React Native's default Fabric components (JNI): with no
 *  C++ factory there is nothing to register. */
@Implements(DefaultComponentsRegistry.class)
public class ShadowDefaultComponentsRegistry {
  @Implementation protected static void register(ComponentFactory componentFactory) {}
}
