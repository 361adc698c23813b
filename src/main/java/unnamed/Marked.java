package unnamed;

/**
 * Implemented by objects that only serve as markers and carry no data.
 */
public interface Marked {
}
