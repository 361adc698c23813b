package unnamed;

/**
 * The kinds of source that EnumOrdinalMap maps to switch cases. Nothing else names them, so each
 * constant is named by the case it selects, as in {@link Mode}; allValues() hands out a copy of the
 * constants in declaration order.
 */
public enum SourceKind {
    CASE_6,
    CASE_7,
    CASE_3,
    CASE_1,
    CASE_2,
    CASE_4,
    CASE_5;

    public static SourceKind[] allValues() {
        return values();
    }
}
