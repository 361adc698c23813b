/*
 * Supplies theme color data from a ThemeContext and picks what to build by the kind given at
 * construction. Kind 0 returns four palette colors. Any other kind pairs every ThemeColorKey's
 * base and variant colors into three lookup maps. Each invoke call rebuilds its result and reads
 * the context again.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

public final class ThemeColorProvider implements ClockSupplier {
    public final int kind;
    public final ThemeContext owner;

    public ThemeColorProvider(ThemeContext themeContext, int kind) {
        this.kind = kind;
        this.owner = themeContext;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ThemeContext themeContext = this.owner;
        switch (kind) {
            case 0:
                // Order is FIRST, THIRD, FOURTH, SECOND, not slot order.
                return Arrays.asList(themeContext.palette().resolve(ThemeColorSlot.FIRST), themeContext.palette().resolve(ThemeColorSlot.THIRD), themeContext.palette().resolve(ThemeColorSlot.FOURTH), themeContext.palette().resolve(ThemeColorSlot.SECOND));
            default:
                EnumMap enumMap = new EnumMap(ThemeColorKey.class);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                // A null key name reports code 47 and a null looked-up color reports code 48.
                // Either way throw null then raises NullPointerException and the partly built maps
                // are dropped.
                for (ThemeColorKey themeColorKey : ThemeColorKey.values()) {
                    String baseName = themeColorKey.baseKey.asString();
                    if (baseName == null) {
                        ThemeContext.reportNull(47);
                        throw null;
                    }
                    ColorValue baseColor = themeContext.lookup(baseName).getValue();
                    if (baseColor == null) {
                        ThemeContext.reportNull(48);
                        throw null;
                    }
                    String variantName = themeColorKey.variantKey.asString();
                    if (variantName == null) {
                        ThemeContext.reportNull(47);
                        throw null;
                    }
                    ColorValue variantColor = themeContext.lookup(variantName).getValue();
                    if (variantColor == null) {
                        ThemeContext.reportNull(48);
                        throw null;
                    }
                    // The enum map goes from key to variant color, and the two hash maps translate
                    // base to variant and back. If two keys share a color, the later key's entry
                    // replaces the earlier one in the hash maps.
                    enumMap.put(themeColorKey, variantColor);
                    hashMap.put(baseColor, variantColor);
                    hashMap2.put(variantColor, baseColor);
                }
                return new ThemeColorMaps(enumMap, hashMap, hashMap2);
        }
    }
}
