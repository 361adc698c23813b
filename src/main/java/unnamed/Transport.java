package unnamed;

/** The transport a {@link CurveFileWriter} is built with; the writer only keeps it. */
public interface Transport {
}
