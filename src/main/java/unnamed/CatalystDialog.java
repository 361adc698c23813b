/*
 * Hosts one of two developer-tool screens in a full-screen dialog, chosen by the constructor: kind
 * 0 shows a given view under the LogBox theme, kind 1 wraps a RedBoxHost under the RedBox theme.
 * The shared data field holds the view or the host, and onCreate and onKeyUp cast it back
 * according to kind, so kind and data must always be set together. onCreate gives the window an
 * opaque background and installs an insets listener on the content view, and onKeyUp routes menu
 * and reload keys to the host's DevSupportManager.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.norverix.seeclap.R;

import java.util.WeakHashMap;

public final class CatalystDialog extends Dialog {
    /**
     * 0 means data is a View, 1 means data is a RedBoxHost; the casts in onCreate and onKeyUp
     * depend on this pairing.
     */
    public final int kind;
    public final Object data;

    public CatalystDialog(Activity activity, View view) {
        super(activity, R.style.Theme_Catalyst_LogBox);
        this.kind = 0;
        this.data = view;
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView on
        // the next lines.
        requestWindowFeature(1);
        if (view != null) {
            setContentView(view);
        }
    }

    public CatalystDialog(Activity activity, RedBoxHost host) {
        super(activity, R.style.Theme_Catalyst_RedBox);
        this.kind = 1;
        this.data = host;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        Object obj = this.data;
        int i = this.kind;
        if (i == 0) {
            super.onCreate(bundle);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(-16777216));
            }
            View view = (View) obj;
            if (view != null) {
                InsetsCallback callback = new InsetsCallback(23);
                InsetsListenerAdapter listener = new InsetsListenerAdapter(callback, 2);
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                InsetsSupport.setInsetsListener(view, listener);
            }
        } else {
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(-16777216));
                // The RedBox content view is read from the host here rather than set by the
                // constructor, so a null view is logged instead of getting a listener.
                View contentView = ((RedBoxHost) obj).contentView;
                if (contentView != null) {
                    RedBoxInsetsListener insetsListener = new RedBoxInsetsListener(1);
                    WeakHashMap weakHashMap2 = ViewSupport.viewMap;
                    InsetsSupport.setInsetsListener(contentView, insetsListener);
                    return;
                }
                Log2.error("Required value was null.");
            } else {
                Log2.error("Required value was null.");
            }
        }
    }

    @Override // android.app.Dialog
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        Object obj = this.data;
        switch (this.kind) {
            case 1:
                RedBoxHost host = (RedBoxHost) obj;
                com.facebook.react.devsupport.interfaces.DevSupportManager devMenu = host.devMenu;
                // Key code 82 is KEYCODE_MENU, which opens the developer options and consumes the
                // event.
                if (i == 82) {
                    devMenu.showDevOptionsDialog();
                    return true;
                } else if (host.keyMatcher.didDoubleTapR(i, getCurrentFocus())) {
                    devMenu.handleReloadJS();
                    return super.onKeyUp(i, keyEvent);
                } else {
                    return super.onKeyUp(i, keyEvent);
                }
            default:
                return super.onKeyUp(i, keyEvent);
        }
    }
}
