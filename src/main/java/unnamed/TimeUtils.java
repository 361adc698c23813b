package unnamed;

/** Wall-clock time in milliseconds. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
