package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps a view's own padding (horizontal, vertical) and adds the system window insets on each
 * side, so content stays clear of the status and navigation bars.
 */
public final class PaddingInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int horizontal;
    public final int vertical;

    public PaddingInsetsListener(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(
                horizontal + insets.getSystemWindowInsetLeft(),
                vertical + insets.getSystemWindowInsetTop(),
                horizontal + insets.getSystemWindowInsetRight(),
                vertical + insets.getSystemWindowInsetBottom());
        return insets;
    }
}
