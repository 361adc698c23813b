package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the red box content clear of the system bars and the display cutout. Kind 1 sets the
 * insets as the view's margins in its FrameLayout parent and consumes them.
 */
public final class RedBoxInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public RedBoxInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        if (kind != 1) {
            throw new IllegalStateException("No insets handling of kind " + kind);
        }
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(insets.left, insets.top, insets.right, insets.bottom);
        view.setLayoutParams(params);
        return WindowInsetsCompat.CONSUMED;
    }
}
