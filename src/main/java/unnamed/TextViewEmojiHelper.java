/*
 * Checks on every call, not once at construction, whether EmojiCompat is configured, so one helper
 * switches from pass-through to delegating once configuration happens.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Until EmojiCompat is configured, filters and transformation methods pass through unchanged.
 * setEnabled only records the flag, and updateEnabled is dropped.
 */
public final class TextViewEmojiHelper extends EmojiHelperBase {
    public final EmojiTextHelperDelegate helper;

    public TextViewEmojiHelper(TextView textView) {
        this.helper = new EmojiTextHelperDelegate(textView);
    }

    @Override
    public final void setEnabled(boolean z) {
        if (!EmojiCompat.isConfigured()) {
            // Because the flag is stored directly on the delegate, a choice made before
            // configuration is already there afterwards and is what isEnabled reports.
            this.helper.enabled = z;
        } else {
            this.helper.setEnabled(z);
        }
    }

    @Override
    public final boolean isEnabled() {
        // Reads the delegate's field whether or not EmojiCompat is configured.
        return this.helper.enabled;
    }

    @Override
    public final void updateEnabled(boolean z) {
        if (EmojiCompat.isConfigured()) {
            this.helper.updateEnabled(z);
        }
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return !EmojiCompat.isConfigured() ? inputFilterArr : this.helper.getFilters(inputFilterArr);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return !EmojiCompat.isConfigured() ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
    }
}
