package unnamed;

/**
 * The constants of react-native-svg's SVGLength.UnitType. SVGLength is package-private, so its
 * public nested enum cannot be named outside com.horcrux.svg and is reached by its binary name.
 */
public final class SvgUnitTypes {
    private static final String UNIT_TYPE = "com.horcrux.svg.SVGLength$UnitType";

    private static volatile Class<? extends Enum> unitType;

    private SvgUnitTypes() {
    }

    private static Class<? extends Enum> unitType() {
        Class<? extends Enum> type = unitType;
        if (type == null) {
            try {
                type = Class.forName(UNIT_TYPE).asSubclass(Enum.class);
            } catch (ClassNotFoundException e) {
                // The same error the JVM raises when a class a caller links against is missing.
                NoClassDefFoundError error = new NoClassDefFoundError(UNIT_TYPE);
                error.initCause(e);
                throw error;
            }
            unitType = type;
        }
        return type;
    }

    /** All unit types in declaration order, so that index i holds the constant of ordinal i. */
    public static Enum[] values() {
        return unitType().getEnumConstants();
    }

    /**
     * The unit type of the given name. A name the enum does not declare throws NoSuchFieldError,
     * as a direct reference to a removed constant does.
     */
    public static Enum constant(String name) {
        Class<? extends Enum> type = unitType();
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            throw new NoSuchFieldError(name);
        }
    }
}
