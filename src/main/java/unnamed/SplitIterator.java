package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

/**
 * The pieces of a sequence between the matches of a pattern, found one at a time. The piece after
 * the last match is the last one, so a sequence without matches gives itself.
 */
public final class SplitIterator implements Iterator<String> {
    private final CharSequence sequence;
    private final Matcher matcher;
    private int start;
    private boolean done;

    public SplitIterator(SplitPattern pattern, CharSequence sequence) {
        this.sequence = sequence;
        this.matcher = pattern.separator.matcher(sequence);
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public String next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // An empty match at the piece's start would give an empty piece forever: look past it.
        while (matcher.find()) {
            if (matcher.end() == start && matcher.start() == start) {
                continue;
            }
            String piece = sequence.subSequence(start, matcher.start()).toString();
            start = matcher.end();
            return piece;
        }
        done = true;
        return sequence.subSequence(start, sequence.length()).toString();
    }
}
