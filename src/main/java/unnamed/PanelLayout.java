package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The panel of an OptionDialog. While the dialog is closing it takes every touch itself, so rows
 * and the button get none during the exit animation.
 */
public final class PanelLayout extends LinearLayout {
    public final OptionDialog dialog;

    public PanelLayout(OptionDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dialog.dismissing || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return dialog.dismissing || super.onTouchEvent(event);
    }
}
