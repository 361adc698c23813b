package unnamed;

/** Turns a logger name into an Android log tag. */
public final class LogTagger {
    /** Android rejects longer tags on older releases. */
    public static final int MAX_TAG_LENGTH = 23;

    private LogTagger() {
    }

    /**
     * The part after the last '.', cut to 23 characters: "a.b.PlayerService" becomes
     * "PlayerService". A name ending in '.' keeps the whole name.
     */
    public static String toTag(String loggerName) {
        String tag = loggerName;
        int dot = loggerName.lastIndexOf('.');
        if (dot >= 0 && dot < loggerName.length() - 1) {
            tag = loggerName.substring(dot + 1);
        }
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }
}
