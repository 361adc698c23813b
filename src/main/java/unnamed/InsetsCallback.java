package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function2;

/**
 * Answers window insets for a dev-support view. Kind 23 (the log box) pads the view by the system
 * bars and the display cutout and consumes the insets.
 */
public final class InsetsCallback implements Function2<View, WindowInsetsCompat, WindowInsetsCompat> {
    public final int kind;

    public InsetsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat invoke(View view, WindowInsetsCompat windowInsets) {
        if (kind != 23) {
            throw new IllegalStateException("No insets handling of kind " + kind);
        }
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
