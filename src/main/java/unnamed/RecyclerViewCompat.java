package unnamed;

import android.view.View;

/** API 26 settings for card rows, kept apart so older devices never load them. */
public final class RecyclerViewCompat {
    private RecyclerViewCompat() {
    }

    /** The row draws its own focus state on the cards, so the platform's focus highlight is off. */
    public static void applyApi26Defaults(View row) {
        row.setDefaultFocusHighlightEnabled(false);
    }
}
