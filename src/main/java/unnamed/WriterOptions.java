package unnamed;

/** Options given to a writer; only handed on. */
public interface WriterOptions {
}
