/*
 * Holds one EnumMap, stored as given, in a final public field.
 */
package unnamed;

import java.util.EnumMap;

public final class EnumMapHolder {
    public final EnumMap valuesByKey;

    public EnumMapHolder(EnumMap valuesByKey) {
        this.valuesByKey = valuesByKey;
    }
}
