package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Window insets helpers, handed on to androidx's ViewCompat. */
public final class InsetsSupport {
    private InsetsSupport() {
    }

    /** Sets (or with null, clears) the listener that receives the view's window insets. */
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
