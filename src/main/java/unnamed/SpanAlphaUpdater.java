/*
 * Drives the alpha of one AlphaCharacterStyle from a ValueAnimator and re-applies the span over a
 * character range of a weakly held TextView, invalidating it so the new alpha is drawn. The span's
 * alpha is set first, so it changes even when the view is gone or its text is not Spannable.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class SpanAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AlphaCharacterStyle span;
    public final WeakViewHolder viewRef;
    public final int endIndex;
    public final int startIndex;

    public SpanAlphaUpdater(
            AlphaCharacterStyle span,
            WeakViewHolder viewRef,
            int endIndex,
            int startIndex) {
        this.span = span;
        this.viewRef = viewRef;
        this.endIndex = endIndex;
        this.startIndex = startIndex;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        valueAnimator.getClass();
        Object animatedValue = valueAnimator.getAnimatedValue();
        animatedValue.getClass();
        float floatValue = (Float) animatedValue;
        AlphaCharacterStyle alphaCharacterStyle = this.span;
        alphaCharacterStyle.alpha = floatValue;
        TextView textView = (TextView) ((WeakReference) this.viewRef.ref).get();
        if (textView != null) {
            CharSequence text = textView.getText();
            Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
            if (spannable != null) {
                int length = spannable.length();
                // The end is clamped to the current length: endIndex 10 on 6 characters ends the
                // span at 6, and if nothing is left past startIndex the span is skipped but the
                // view still invalidated.
                int end = Math.min(this.endIndex, length);
                if (end > this.startIndex) {
                    spannable.setSpan(alphaCharacterStyle, this.startIndex, end, 33);
                }
                textView.invalidate();
            }
        }
    }
}
