package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RequiresApi;

/** The default typeface at a numeric weight (API 28 and up). */
public final class WeightedTypeface {
    private WeightedTypeface() {
    }

    /** The weight is limited to 1..1000, the range Typeface.create accepts. */
    @RequiresApi(28)
    public static Typeface forWeight(int weight) {
        return Typeface.create(Typeface.DEFAULT, Math.max(1, Math.min(1000, weight)), false);
    }
}
