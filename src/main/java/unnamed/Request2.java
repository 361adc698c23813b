package unnamed;

/**
 * The input a {@link Converter} turns into a result. Each converter decides what it reads from it.
 */
public interface Request2 {
}
