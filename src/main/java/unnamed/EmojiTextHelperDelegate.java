package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Emoji processing for one TextView, handed on to androidx.emoji2's EmojiTextViewHelper, built to
 * expect an initialized EmojiCompat. enabled is the wanted state; it may be set on its own while
 * EmojiCompat is not configured, and the library helper is brought in line before its next use.
 */
public final class EmojiTextHelperDelegate {
    public final EmojiTextViewHelper helper;
    public boolean enabled = true;

    public EmojiTextHelperDelegate(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView, true);
    }

    /** Applies a state recorded while EmojiCompat was not configured. */
    private void sync() {
        if (this.helper.isEnabled() != this.enabled) {
            this.helper.setEnabled(this.enabled);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.helper.setEnabled(enabled);
    }

    public void updateEnabled(boolean allCaps) {
        sync();
        this.helper.setAllCaps(allCaps);
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        sync();
        return this.helper.getFilters(filters);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        sync();
        return this.helper.wrapTransformationMethod(method);
    }
}
