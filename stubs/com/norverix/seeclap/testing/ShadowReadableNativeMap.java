package com.norverix.seeclap.testing;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;
import java.util.LinkedHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** ReadableNativeMap fetches its keys, values and types from C++ (importKeys/importValues/
 *  importTypes): here from the entries that ShadowWritableNativeMap's puts keep. */
@Implements(ReadableNativeMap.class)
public class ShadowReadableNativeMap extends ShadowNativeMap {
  final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();

  @Implementation protected String[] importKeys() { return entries.keySet().toArray(new String[0]); }

  @Implementation protected Object[] importValues() { return entries.values().toArray(); }

  @Implementation protected Object[] importTypes() {
    // A value of any other class, such as a List, gets a null type, which the C++ map never gives.
    return entries.values().stream().map(value -> value == null ? ReadableType.Null
        : value instanceof Boolean ? ReadableType.Boolean
        : value instanceof Number ? ReadableType.Number
        : value instanceof String ? ReadableType.String
        : value instanceof ReadableMap ? ReadableType.Map
        : value instanceof ReadableArray ? ReadableType.Array
        : null).toArray();
  }
}
