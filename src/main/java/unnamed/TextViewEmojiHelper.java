package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Until EmojiSupport is configured, filters and transformation methods pass through unchanged.
 * setEnabled only records the flag, and updateEnabled is dropped.
 */
public final class TextViewEmojiHelper extends EmojiHelperBase {
    public final EmojiTextHelperDelegate helper;

    public TextViewEmojiHelper(TextView textView) {
        this.helper = new EmojiTextHelperDelegate(textView);
    }

    @Override
    public final void setEnabled(boolean z) {
        if (!EmojiSupport.isConfigured()) {
            this.helper.enabled = z;
        } else {
            this.helper.setEnabled(z);
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.helper.enabled;
    }

    @Override
    public final void updateEnabled(boolean z) {
        if (EmojiSupport.isConfigured()) {
            this.helper.updateEnabled(z);
        }
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return !EmojiSupport.isConfigured() ? inputFilterArr : this.helper.getFilters(inputFilterArr);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return !EmojiSupport.isConfigured() ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
    }
}
