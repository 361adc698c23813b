package unnamed;

import java.util.EnumMap;
import java.util.HashMap;

/**
 * The primitive types matched to their array types: by primitive, from type to array type, and
 * back from array type to type.
 */
public final class ThemeColorMaps {
    public final EnumMap arrayTypeByPrimitive;
    public final HashMap arrayTypeByType;
    public final HashMap typeByArrayType;

    public ThemeColorMaps(EnumMap arrayTypeByPrimitive, HashMap arrayTypeByType, HashMap typeByArrayType) {
        this.arrayTypeByPrimitive = arrayTypeByPrimitive;
        this.arrayTypeByType = arrayTypeByType;
        this.typeByArrayType = typeByArrayType;
    }
}
