package unnamed;

/** Where JSON text is written. */
public interface JsonOutput {
    /** Writes text as it is. */
    void write(String text);

    /** Writes text as a JSON string: in quotes, with the characters JSON requires escaped. */
    void writeQuoted(String text);
}
