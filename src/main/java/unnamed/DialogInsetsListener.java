package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class DialogInsetsListener implements InsetsListener {
    public final float offset;
    public final Dialog dialog;

    public DialogInsetsListener(float offset, Dialog dialog) {
        this.offset = offset;
        this.dialog = dialog;
    }

    // Places the dialog window below the top inset, shifted by the offset.
    @Override // unnamed.InsetsListener
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        view.getClass();
        InsetValues systemInsets = insets.impl.getInsets(519);
        systemInsets.getClass();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        WindowManager.LayoutParams insetsLayoutParams = (WindowManager.LayoutParams) layoutParams;
        insetsLayoutParams.y = systemInsets.top + (int) this.offset;
        Dialog dialog = this.dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            window.setAttributes(insetsLayoutParams);
        }
        return InsetsSnapshot.CONSUMED;
    }
}
