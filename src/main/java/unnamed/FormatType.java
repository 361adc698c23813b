package unnamed;

/** A printf conversion a log format string may use, with its lower-case conversion letter. */
public enum FormatType {
    CHAR('c'),
    DECIMAL('d'),
    OCTAL('o'),
    HEX('x'),
    FLOAT('f'),
    EXPONENT('e'),
    GENERAL('g'),
    EXPONENT_HEX('a'),
    STRING('s'),
    BOOLEAN('b');

    public final char character;

    FormatType(char character) {
        this.character = character;
    }
}
