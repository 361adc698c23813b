package unnamed;

/**
 * The primitive types: each with the name of its type (baseKey) and of its array type
 * (variantKey), as the built-in classes are named.
 */
public enum ThemeColorKey {
    BOOLEAN("Boolean"),
    CHAR("Char"),
    BYTE("Byte"),
    SHORT("Short"),
    INT("Int"),
    FLOAT("Float"),
    LONG("Long"),
    DOUBLE("Double");

    public final m17 baseKey;
    public final m17 variantKey;

    ThemeColorKey(String typeName) {
        this.baseKey = m17.e(typeName);
        this.variantKey = m17.e(typeName + "Array");
    }
}
