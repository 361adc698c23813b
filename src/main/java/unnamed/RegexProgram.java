package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The runnable form of a compiled pattern. The JDK's regex engine does the matching; this class
 * gives it the search call the matcher uses: a text range, an anchor mode and a group array.
 */
public final class RegexProgram {
    /** The match may start anywhere in the range. */
    public static final int UNANCHORED = 0;
    /** The match must start at the start of the range. */
    public static final int ANCHOR_START = 1;
    /** The match must cover the whole range. */
    public static final int ANCHOR_BOTH = 2;

    public final Pattern pattern;

    public RegexProgram(Pattern pattern) {
        this.pattern = pattern;
    }

    /** The number of capture groups, not counting the whole match. */
    public int groupCount() {
        return pattern.matcher("").groupCount();
    }

    /**
     * Searches text between start and end with the given anchor mode. On a match, fills
     * groups[2i] and groups[2i + 1] with the start and end of group i for each i below ngroup
     * (group 0 is the whole match; -1 for a group that took no part) and returns true. Text
     * outside the range still counts for lookaround and word boundaries.
     */
    public boolean search(TextSource text, int start, int end, int anchor, int[] groups, int ngroup) {
        if (start < 0 || start > end || end > text.length()) {
            return false;
        }
        Matcher matcher = pattern.matcher(text.chars);
        matcher.region(start, end);
        matcher.useTransparentBounds(true);
        matcher.useAnchoringBounds(false);
        boolean found;
        switch (anchor) {
            case ANCHOR_BOTH:
                found = matcher.matches();
                break;
            case ANCHOR_START:
                found = matcher.lookingAt();
                break;
            default:
                found = matcher.find();
                break;
        }
        if (!found) {
            return false;
        }
        int count = Math.min(ngroup, matcher.groupCount() + 1);
        for (int i = 0; i < count; i++) {
            groups[2 * i] = matcher.start(i);
            groups[2 * i + 1] = matcher.end(i);
        }
        for (int i = count; i < ngroup; i++) {
            groups[2 * i] = -1;
            groups[2 * i + 1] = -1;
        }
        return true;
    }
}
