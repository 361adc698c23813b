package unnamed;

import androidx.media3.common.util.Util;

/**
 * Shared media helpers; {@link #TAG} is the tag they log under.
 */
public final class Tags {
    public static final String TAG = "Util";

    private Tags() {
    }

    /** numerator / denominator rounded up: ceilDivide(200000, 65536) is 4. */
    public static int ceilDivide(int numerator, int denominator) {
        return Util.ceilDivide(numerator, denominator);
    }

    /** A value of zero stands for an unset value: it throws NullPointerException. */
    public static void check(int value) {
        if (value == 0) throw null;
    }
}
