package unnamed;

/** The logger a {@link CurveFileWriter} is built with; the writer only keeps it. */
public interface FileLogger {
}
