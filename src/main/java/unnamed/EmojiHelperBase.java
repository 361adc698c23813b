package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * What a text view's emoji helper does: switch emoji processing on or off, keep the view's input
 * filters and transformation method in step with it.
 */
public abstract class EmojiHelperBase {
    public abstract void setEnabled(boolean enabled);

    public abstract boolean isEnabled();

    /** Re-applies the current state to the view, after a change such as setAllCaps. */
    public abstract void updateEnabled(boolean allCaps);

    /** Returns filters with the emoji filter added when enabled, or removed when not. */
    public abstract InputFilter[] getFilters(InputFilter[] filters);

    /** Wraps the method for emoji when enabled, or unwraps it when not. */
    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod method);
}
