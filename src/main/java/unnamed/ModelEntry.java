package unnamed;

/** A loaded model as a {@link ModelHolder} keeps it. */
public interface ModelEntry {
}
