package com.norverix.seeclap.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for Nitro Modules' native loader: it loads no libNitroModules (JNI). */
@Implements(className = "com.margelo.nitro.JNIOnLoad")
public class ShadowNitroJNIOnLoad {
  @Implementation protected static void initializeNativeNitro() {}
}
