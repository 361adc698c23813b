package unnamed;

import kotlin.math.MathKt;

/** Rounding to whole numbers, handed on to Kotlin's roundToInt. */
public final class DoubleRounder {
    private DoubleRounder() {
    }

    /** value rounded to the nearest int, halves up; throws IllegalArgumentException for NaN. */
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    /** value rounded to the nearest int, halves up; throws IllegalArgumentException for NaN. */
    public static int round(double value) {
        return MathKt.roundToInt(value);
    }
}
