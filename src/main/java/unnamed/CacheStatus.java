package unnamed;

/** The state of a prompt cache session, by its number. */
public enum CacheStatus {
    UNSPECIFIED,
    CREATED,
    FAILED;

    /** The status numbered {@code number}; numbers outside the known range are UNSPECIFIED. */
    public static CacheStatus forNumber(int number) {
        CacheStatus[] all = values();
        return number >= 0 && number < all.length ? all[number] : UNSPECIFIED;
    }
}
