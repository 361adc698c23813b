package unnamed;

/** Checks on a media entry's type bits. */
public final class ContentChecks {
    /** The type bit that marks restricted content. */
    public static final int RESTRICTED = 0x1;

    private ContentChecks() {
    }

    public static boolean isRestricted(int type) {
        return (type & RESTRICTED) != 0;
    }
}
