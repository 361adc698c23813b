/*
 * Lookup table, sized to the number of Mode values, that maps Mode positions to case numbers 1
 * through 7; for example, index 3 maps to 1 and index 0 maps to 6.
 */
package unnamed;

public abstract class ModeIndexMap {
    public static final int[] SWITCH_MAP = new int[Mode.all().length];

    static {
        // Each assignment is guarded separately, so a NoSuchFieldError in one leaves the other
        // entries set.
        try {
            SWITCH_MAP[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
