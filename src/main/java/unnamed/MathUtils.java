package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Ranges and clamping, handed on to Kotlin's range functions. */
public final class MathUtils {
    private MathUtils() {
    }

    /** The ints from start up to, but not including, end; empty when end <= start. */
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** value clamped to min..max; throws IllegalArgumentException when min > max. */
    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value clamped to min..max; throws IllegalArgumentException when min > max. */
    public static long clampLong(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value limited to min..max: min when below it, max when above it. */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value limited to min..max: min when below it, max when above it. */
    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
