package unnamed;

import android.view.View;

/** View settings that need API 26: views that draw their own focus turn the default highlight off. */
public final class Api26ViewSetup {
    private Api26ViewSetup() {
    }

    public static void apply(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }
}
