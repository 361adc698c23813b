package unnamed;

/**
 * The state of matching one pattern against one text. A search fills only the span of the whole
 * match (groups[0] and groups[1]); group(n) for n above 0 fills the other groups on first use by
 * matching the pattern again over exactly that span.
 */
public final class MatcherState {
    public final PatternCompiler pattern;
    public final TextSource text;
    /** Where the text ends: searches never look past it. */
    public final int end;
    /** The number of capture groups, not counting the whole match. */
    public final int groupCount;
    /** Start and end of each group of the last match, in pairs; -1 for a group that took no part. */
    public final int[] groups;
    /** Whether the last search found a match. */
    public boolean matched;
    /** Whether the groups above 0 have been filled for the current match. */
    public boolean hitEnd;
    /** The anchor mode of the search that found the current match. */
    public int position;

    public MatcherState(PatternCompiler pattern, CharSequence input) {
        this.pattern = pattern;
        this.text = new TextSource(input);
        this.end = input.length();
        this.groupCount = pattern.root.groupCount();
        this.groups = new int[2 * (groupCount + 1)];
    }

    /** The text group took in the current match, or null when it took no part. */
    public String group(int group) {
        if (group < 0 || group > groupCount) {
            throw new IndexOutOfBoundsException("No group " + group);
        }
        if (!matched) {
            throw new IllegalStateException("No match found");
        }
        if (group > 0 && !hitEnd) {
            if (!pattern.root.search(text, groups[0], groups[1], RegexProgram.ANCHOR_BOTH, groups, groupCount + 1)) {
                throw new IllegalStateException("The match could not be repeated over its own span");
            }
            hitEnd = true;
        }
        int start = groups[2 * group];
        if (start < 0) {
            return null;
        }
        return text.substring(start, groups[2 * group + 1]);
    }
}
