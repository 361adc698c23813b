package com.norverix.seeclap.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native side of react-native-iap's Nitro module: initializeNative loads its C++
 *  library (libNitroIap) through JNI, which the JVM has not; here it loads nothing. */
@Implements(className = "com.margelo.nitro.iap.NitroIapOnLoad")
public class ShadowNitroOnLoad {
  @Implementation protected static void initializeNative() {}

  /** The same for react-native-nitro-image's C++ library (libNitroImage), which its package loads. */
  @Implements(className = "com.margelo.nitro.image.NitroImageOnLoad")
  public static class ShadowImageOnLoad {
    @Implementation protected static void initializeNative() {}
  }
}
