package unnamed;

/**
 * Log tags for android.util.Log, which are limited to 23 characters.
 */
public final class TagProvider {
    private static final int MAX_TAG_LENGTH = 23;

    private TagProvider() {
    }

    /** The name as a log tag, cut to its first 23 characters when longer. */
    public static String getTag(String name) {
        return name.length() <= MAX_TAG_LENGTH ? name : name.substring(0, MAX_TAG_LENGTH);
    }
}
