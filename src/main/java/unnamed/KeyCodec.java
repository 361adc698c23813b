package unnamed;

/**
 * Turns the values of a header key to and from ASCII text.
 */
public interface KeyCodec {
}
