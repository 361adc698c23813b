package unnamed;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.devsupport.interfaces.DevLoadingViewManager;

/**
 * Shows the dev loading messages of a React host in a popup at the top of the activity it used
 * last. Every change is made on the UI thread: {@link DispatchRunnable4} kind 1 shows a message,
 * kind 0 updates the progress shown after it. c is the text of the popup shown now and d the popup,
 * both null while none is.
 */
public final class g72 implements DevLoadingViewManager {
    public final wp8 b;
    public TextView c;
    public PopupWindow d;

    public g72(wp8 devHelper) {
        this.b = devHelper;
    }

    @Override
    public void showMessage(String message) {
        showMessage(message, null, null, false);
    }

    @Override
    public void showMessage(String message, Double color, Double backgroundColor, Boolean dismissButton) {
        UiThreadUtil.runOnUiThread(new DispatchRunnable4(this, message, color, backgroundColor, dismissButton));
    }

    @Override
    public void updateProgress(String status, Integer done, Integer total, Integer percent) {
        UiThreadUtil.runOnUiThread(new DispatchRunnable4(0, percent, done, total, this, status));
    }

    @Override
    public void hide() {
        UiThreadUtil.runOnUiThread(this::hidePopup);
    }

    /** Dismisses the popup shown now, if any; on the UI thread. */
    public void hidePopup() {
        PopupWindow popup = d;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            d = null;
            c = null;
        }
    }
}
