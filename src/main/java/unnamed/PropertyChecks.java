package unnamed;

/** Questions about properties. */
public final class PropertyChecks {
    private PropertyChecks() {
    }

    /** Whether the property is a plain Java field: it has no getter. */
    public static boolean isField(PropertyMember property) {
        return property.getGetter() == null;
    }
}
