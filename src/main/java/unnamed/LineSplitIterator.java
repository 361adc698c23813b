/*
 * Iterates the lines of a string, splitting on \n, \r or \r\n and dropping the break. hasNext
 * scans ahead once and caches its answer in state: 0 means unknown, 1 means a line is ready, 2
 * means done. next consumes that line and moves position past the delimiter. A final segment
 * without a break is still returned, so an empty string yields one empty line and "a\n" yields "a"
 * then "".
 */
package unnamed;

import java.util.Iterator;

public final class LineSplitIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final String text;
    public int state;
    public int position;
    /**
     * Holds the index of the break that ends the pending line, or the text length when no break
     * follows.
     */
    public int lineStart;
    /**
     * Holds the delimiter length of the pending line, 1 or 2, or -1 when the line ran to the end
     * of the text; the -1 makes the next hasNext report done.
     */
    public int lineEnd;

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        } else if (this.lineEnd < 0) {
            this.state = 2;
            return false;
        } else {
            int start = this.position;
            int missingDelimiterLength = -1;
            int lineBreakIndex = text.length();

            for (int index = start; index < text.length(); index++) {
                char curChar = this.text.charAt(index);
                if (curChar == '\n' || curChar == '\r') {
                    // Line break found at index
                    lineBreakIndex = index;
                    int delimiterLength = 1;
                    if (curChar == '\r' && lineBreakIndex + 1 < this.text.length() && this.text.charAt(lineBreakIndex + 1) == '\n') {
                        // Check for Windows line break combination \r\n
                        delimiterLength = 2;
                    }

                    missingDelimiterLength = delimiterLength;
                    break;
                }
            }

            this.state = 1;
            this.lineEnd = missingDelimiterLength;
            this.lineStart = lineBreakIndex;
            return true;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            state = 0;
            int substringStart = this.position;
            int substringEnd = lineStart;
            // Moves past the delimiter by adding its length to the break index. For "ab\r\ncd",
            // break 2 plus length 2 gives position 4.
            position = lineEnd + substringEnd;
            return text.subSequence(substringStart, substringEnd).toString();
        } else {
            Diagnostics.noSuchElement();
            return null;
        }
    }

    public LineSplitIterator(String string) {
        this.text = string;
    }
}
