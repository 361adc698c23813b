package unnamed;

/** Reads one argument of a call from a reader. */
public interface ArgumentExtractor {
    int extractArgument(ArgumentReader reader, int index, Object target, int flags);
}
