package unnamed;

import java.util.regex.Pattern;

/** The separator a sequence is split at, as a regular expression. */
public final class SplitPattern {
    public final Pattern separator;

    public SplitPattern(Pattern separator) {
        this.separator = separator;
    }
}
