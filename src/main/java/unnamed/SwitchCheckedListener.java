package unnamed;

import android.widget.CompoundButton;

import com.facebook.react.views.switchview.ReactSwitchManager;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ReactSwitchManager.a(buttonView, isChecked);
    }
}
