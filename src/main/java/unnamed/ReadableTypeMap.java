/*
 * Lookup table from a ReadableType ordinal to a switch case number in which only Map is set, to 1.
 * Other ordinals, and Map if its constant is missing at run time, stay 0.
 */
package unnamed;

import com.facebook.react.bridge.ReadableType;

public abstract class ReadableTypeMap {
    public static final int[] $SwitchMap$com$facebook$react$bridge$ReadableType;

    static {
        int[] ordinals = new int[ReadableType.values().length];
        try {
            ordinals[ReadableType.Map.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$facebook$react$bridge$ReadableType = ordinals;
    }
}
