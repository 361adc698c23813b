package unnamed;

/** Keys of the extra data stored on enhanced members. */
public final class UserDataKeys {
    /** The key under which an EnhancementMarker is stored. */
    public static final Object ENHANCED = new Object() {
        @Override
        public String toString() {
            return "DEPRECATED_FUNCTION_KEY";
        }
    };

    private UserDataKeys() {
    }
}
