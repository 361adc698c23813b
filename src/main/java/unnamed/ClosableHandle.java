package unnamed;

/** Something held open that can be closed; closing throws nothing. */
public interface ClosableHandle {
    void close();
}
