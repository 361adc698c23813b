package unnamed;

/** One report of progress, as a {@link ProgressListener} receives it. */
public interface ProgressUpdate {
}
