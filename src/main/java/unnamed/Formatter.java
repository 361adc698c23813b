package unnamed;

/** Receives each argument of a log message with the conversion and options it is to use. */
public interface Formatter {
    void format(Object value, FormatType type, FormatFlags flags);
}
