package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression: its source and the program that runs it. */
public final class PatternCompiler {
    public final String source;
    public final RegexProgram root;

    private PatternCompiler(String source, RegexProgram root) {
        this.source = source;
        this.root = root;
    }

    /** Compiles regex; a malformed pattern throws PatternSyntaxException. */
    public static PatternCompiler compile(String regex) {
        return new PatternCompiler(regex, new RegexProgram(Pattern.compile(regex)));
    }
}
