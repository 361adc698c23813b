/*
 * Reports each checked-state change of a React Native switch to JavaScript as a ReactSwitchEvent.
 * The event carries the view's surface id, its React tag and the new state. It is dispatched only
 * when an event dispatcher exists.
 */
package unnamed;

import android.widget.CompoundButton;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.switchview.ReactSwitchEvent;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // What ReactSwitchManager's own listener does: report the new state to JS.
        ReactContext reactContext = (ReactContext) buttonView.getContext();
        // React Native assigns its view tag as the view's id, so the id identifies the target view
        // on the JavaScript side.
        int reactTag = buttonView.getId();
        EventDispatcher dispatcher = UIManagerHelper.getEventDispatcher(reactContext);
        // Without a dispatcher the change is dropped silently.
        if (dispatcher != null) {
            dispatcher.dispatchEvent(new ReactSwitchEvent(UIManagerHelper.getSurfaceId(reactContext), reactTag, isChecked));
        }
    }
}
