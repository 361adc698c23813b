package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

import com.facebook.react.uimanager.StateWrapper;

/**
 * A text input whose height the renderer takes from its measured text: each text change
 * re-measures it, and a changed height is pushed through the view's state wrapper.
 */
public class TextInputView extends AppCompatEditText {
    private StateWrapper stateWrapper;
    private TextLayoutUpdater layoutUpdater;

    public TextInputView(Context context) {
        super(context);
        this.layoutUpdater = new TextLayoutUpdater(this);
    }

    public final StateWrapper getStateWrapper() {
        return this.stateWrapper;
    }

    /** Takes the renderer's state wrapper and measures at once, so the first height goes out. */
    public final void setStateWrapper(StateWrapper stateWrapper) {
        this.stateWrapper = stateWrapper;
        this.layoutUpdater.updateMeasurement();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The base constructor sets the first text before this view's own fields exist.
        if (this.layoutUpdater != null) {
            this.layoutUpdater.updateMeasurement();
        }
    }
}
