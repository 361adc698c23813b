package com.norverix.seeclap.testing;

import com.facebook.react.bridge.NativeMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** NativeMap loads React Native's JNI library (and fbjni's, through HybridData) when its class
 *  starts; its maps live in C++. Here the start loads nothing, and a map's entries live on its
 *  shadow (ShadowReadableNativeMap, ShadowWritableNativeMap). */
@Implements(NativeMap.class)
public class ShadowNativeMap extends ShadowHybridData {
  @Implementation protected static void __staticInitializer__() {}
}
