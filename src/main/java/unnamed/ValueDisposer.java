package unnamed;

/** Disposes of a value its owner no longer holds. */
public interface ValueDisposer {
    void disposeValue(Object value);
}
