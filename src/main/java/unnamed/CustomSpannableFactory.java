/*
 * Turns any CharSequence into a Spannable: a SpannableStringBuilder is wrapped, any other
 * Spannable is returned unchanged, and anything else is copied into a new SpannableString. The
 * factory holds no state, so the shared INSTANCE serves every caller.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

public final class CustomSpannableFactory extends Spannable.Factory {
    public static final CustomSpannableFactory INSTANCE = new CustomSpannableFactory();

    @Override // android.text.Spannable.Factory
    public final Spannable newSpannable(CharSequence charSequence) {
        // The builder test must come first, because SpannableStringBuilder is itself a Spannable
        // and the next test would return it unwrapped.
        if (charSequence instanceof SpannableStringBuilder) {
            return new SpannableStringBuilderWrapper((SpannableStringBuilder) charSequence);
        }
        if (charSequence instanceof Spannable) {
            return (Spannable) charSequence;
        }
        return new SpannableString(charSequence);
    }
}
