/*
 * Forwards every Spannable and GetChars call to the one SpannableStringBuilder held in buffer. The
 * wrapper keeps no state of its own, so edits made directly on the buffer show through it at once.
 */
package unnamed;

import android.text.GetChars;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

/**
 * Hides that the buffer is a SpannableStringBuilder, so Layout reads its paragraph spans in
 * insertion order rather than position order. Every call goes straight to the buffer.
 */
public final class SpannableStringBuilderWrapper implements Spannable, GetChars {
    /**
     * Only a reference is stored, so the wrapper and the builder always share the same text and
     * spans.
     */
    public final SpannableStringBuilder buffer;

    public SpannableStringBuilderWrapper(SpannableStringBuilder buffer) {
        this.buffer = buffer;
    }

    @Override
    public int length() {
        return buffer.length();
    }

    @Override
    public char charAt(int index) {
        return buffer.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return buffer.subSequence(start, end);
    }

    @Override
    public void getChars(int start, int end, char[] dest, int destoff) {
        buffer.getChars(start, end, dest, destoff);
    }

    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        // Returns the spans in the order the builder itself gives.
        return buffer.getSpans(start, end, type);
    }

    @Override
    public int getSpanStart(Object tag) {
        return buffer.getSpanStart(tag);
    }

    @Override
    public int getSpanEnd(Object tag) {
        return buffer.getSpanEnd(tag);
    }

    @Override
    public int getSpanFlags(Object tag) {
        return buffer.getSpanFlags(tag);
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        // Span boundaries come from the same builder, so they line up with what getSpans returns.
        return buffer.nextSpanTransition(start, limit, type);
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        buffer.setSpan(what, start, end, flags);
    }

    @Override
    public void removeSpan(Object what) {
        buffer.removeSpan(what);
    }

    @Override
    public String toString() {
        // Gives the builder's plain text, since a String carries no spans.
        return buffer.toString();
    }
}
