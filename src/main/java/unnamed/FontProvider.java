package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RequiresApi;

/** Typefaces by weight, which Android offers from API 28. */
public final class FontProvider {
    private FontProvider() {
    }

    /** The default family at semi-bold weight (600), upright. */
    @RequiresApi(28)
    public static Typeface getTypeface() {
        return Typeface.create(Typeface.DEFAULT, 600, false);
    }
}
