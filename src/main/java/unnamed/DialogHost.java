package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.dialog.AlertFragment;
import com.facebook.react.modules.dialog.DialogModule;

/**
 * Shows React Native alerts on one activity's fragment manager, as DialogModule's own helper does:
 * an older alert still showing is dismissed first; while the state is saved, the new alert waits in
 * pending for the host to show it on resume.
 */
public final class DialogHost {
    public final DialogModule module;
    public final FragmentManager fragmentManager;
    public AlertFragment pending;

    public DialogHost(DialogModule module, FragmentManager fragmentManager) {
        this.module = module;
        this.fragmentManager = fragmentManager;
    }

    public void showNewAlert(Bundle arguments, Callback actionCallback) {
        UiThreadUtil.assertOnUiThread();
        Fragment existing = fragmentManager.findFragmentByTag(DialogModule.FRAGMENT_TAG);
        if (existing instanceof AlertFragment && existing.isResumed()) {
            ((AlertFragment) existing).dismiss();
        }
        DialogModule.AlertFragmentListener listener = actionCallback != null ? module.new AlertFragmentListener(actionCallback) : null;
        AlertFragment alert = new AlertFragment(listener, arguments);
        if (fragmentManager.isStateSaved()) {
            pending = alert;
            return;
        }
        if (arguments.containsKey("cancelable")) {
            alert.setCancelable(arguments.getBoolean("cancelable"));
        }
        alert.show(fragmentManager, DialogModule.FRAGMENT_TAG);
    }
}
