package unnamed;

import java.util.regex.Matcher;

/** One match of a regular expression: the matcher, left positioned on that match. */
public final class RegexMatch {
    public final Matcher matcher;

    public RegexMatch(Matcher matcher) {
        this.matcher = matcher;
    }
}
