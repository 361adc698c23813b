package unnamed;

import android.text.style.StrikethroughSpan;

import com.facebook.react.views.text.internal.span.ReactSpan;

/**
 * Draws like a plain strikethrough span and only adds the ReactSpan type.
 */
public final class CrossedOutSpan extends StrikethroughSpan implements ReactSpan {
}
