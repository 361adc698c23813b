package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.textinput.ReactEditText;
import com.facebook.react.views.textinput.ReactTextInputSubmitEditingEvent;

/** What a React Native text input does when the keyboard's action key is pressed. */
public final class TextInputEditorActions {
    private TextInputEditorActions() {
    }

    /**
     * For an IME action (or the enter key, reported as IME_NULL) the input submits when its
     * submit behaviour says so, sending submitEditing with its text, and blurs when it says so.
     * Returns true when the key is consumed: always, except on a multiline input that neither
     * submits nor blurs, where only "next" and "previous" are consumed and the rest adds a
     * newline.
     */
    public static boolean onEditorAction(ReactEditText editText, ThemedReactContext context, TextView view, int actionId, KeyEvent keyEvent) {
        if ((actionId & EditorInfo.IME_MASK_ACTION) == 0 && actionId != EditorInfo.IME_NULL) {
            return true;
        }
        boolean multiline = editText.isMultiline$ReactAndroid_release();
        boolean submit = editText.shouldSubmitOnReturn();
        boolean blur = editText.shouldBlurOnReturn();
        if (submit) {
            EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, editText.getId());
            if (dispatcher != null) {
                dispatcher.dispatchEvent(new ReactTextInputSubmitEditingEvent(context.getSurfaceId(), editText.getId(), String.valueOf(editText.getText())));
            }
        }
        if (blur) {
            editText.clearFocusAndMaybeRefocus$ReactAndroid_release();
        }
        if (blur || submit || !multiline) {
            return true;
        }
        return actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_PREVIOUS;
    }
}
