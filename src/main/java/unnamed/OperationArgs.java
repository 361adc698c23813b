package unnamed;

/** The object arguments recorded for one composition change, read by position. */
public interface OperationArgs {
    Object get(int index);
}
