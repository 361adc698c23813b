package unnamed;

/**
 * The modes that {@link ModeIndexMap}'s switch tells apart. Nothing else names them, so each
 * constant is named by the case of that switch it selects; the declaration order is the one the
 * map is indexed by.
 */
public enum Mode {
    CASE_6,
    CASE_7,
    CASE_3,
    CASE_1,
    CASE_2,
    CASE_4,
    CASE_5;

    /** Every mode, in declaration order. */
    public static Mode[] all() {
        return values();
    }
}
