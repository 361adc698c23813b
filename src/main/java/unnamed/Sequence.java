package unnamed;

/**
 * A lazy sequence: its elements come from its iterator, and drop and take give new lazy sequences
 * over the same source without reading it. take() keeps at most the first 64 elements.
 */
public interface Sequence extends Iterable {
    /** The elements after the first n. */
    Sequence drop(int n);

    /** At most the first 64 elements. */
    Sequence take();
}
