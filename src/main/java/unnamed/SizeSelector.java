/*
 * Picks one of two values by the window's size mode: small for SMALL, defaultValue for DEFAULT and
 * null for any other mode.
 */
package unnamed;

public abstract class SizeSelector {
    public static final Object select(WindowSizeInfo windowSizeInfo, Object small, Object defaultValue, androidx.compose.runtime.Composer scope) {
        SizeMode mode = windowSizeInfo.mode;
        if (mode == SizeMode.SMALL) {
            return small;
        }
        if (mode == SizeMode.DEFAULT) {
            return defaultValue;
        }
        return null;
    }
}
