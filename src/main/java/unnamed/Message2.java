package unnamed;

/** A value that needs nothing done when its owner disposes of it. */
public interface Message2 {
}
