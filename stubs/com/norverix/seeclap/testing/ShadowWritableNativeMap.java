package com.norverix.seeclap.testing;

import com.facebook.react.bridge.WritableNativeMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** WritableNativeMap gets a C++ peer (initHybrid) and writes its entries into it: here no peer, and
 *  the entries go to the shadow, numbers as doubles as a JS number holds them. */
@Implements(WritableNativeMap.class)
public class ShadowWritableNativeMap extends ShadowReadableNativeMap {
  @Implementation protected void initHybrid() {}

  @Implementation protected void putNull(String key) { entries.put(key, null); }

  @Implementation protected void putBoolean(String key, boolean value) { entries.put(key, value); }

  @Implementation protected void putInt(String key, int value) { entries.put(key, (double) value); }

  @Implementation protected void putDouble(String key, double value) { entries.put(key, value); }

  @Implementation protected void putString(String key, String value) { entries.put(key, value); }
}
