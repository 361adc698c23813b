package unnamed;

/**
 * Turns a live value into the form it is kept in; the scope is the holder being saved.
 */
public interface Sampler {
    Object resolve(TimeInterval scope, Object value);
}
