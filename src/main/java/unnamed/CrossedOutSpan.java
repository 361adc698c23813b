package unnamed;

import android.text.style.StrikethroughSpan;

/**
 * Draws like a plain strikethrough span and only adds the SpanMarker type.
 */
public final class CrossedOutSpan extends StrikethroughSpan implements SpanMarker {
}
