package unnamed;

/** The source of output streams a {@link CurveFileWriter} is built with; the writer only keeps it. */
public interface StreamSource {
}
