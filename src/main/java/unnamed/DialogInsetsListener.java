/*
 * Repositions a dialog window each time window insets are applied to its view. It reads the insets
 * for a fixed type mask, sets the window layout's y from their top edge plus the offset, and
 * writes those params back to the dialog's window. It returns CONSUMED, so the insets are not
 * passed further down the view tree.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.*;

public final class DialogInsetsListener implements OnApplyWindowInsetsListener {
    public final float offset;
    public final Dialog dialog;

    public DialogInsetsListener(float offset, Dialog dialog) {
        this.offset = offset;
        this.dialog = dialog;
    }

    // Places the dialog window below the top inset, shifted by the offset.
    @Override // unnamed.InsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.getClass();
        Insets systemInsets = insets.getInsets(519);
        systemInsets.getClass();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        // The view must be a window root whose layout params are WindowManager.LayoutParams, or
        // this cast throws. With a top inset of 80 and an offset of 12.7, y becomes 92 because the
        // float is truncated.
        WindowManager.LayoutParams insetsLayoutParams = (WindowManager.LayoutParams) layoutParams;
        insetsLayoutParams.y = systemInsets.top + (int) this.offset;
        Dialog dialog = this.dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            window.setAttributes(insetsLayoutParams);
        }
        return WindowInsetsCompat.CONSUMED;
    }
}
