package unnamed;

/**
 * Log event type that the encoder configuration registers {@link e2g} for; the configuration uses
 * it only as a class key.
 */
public class b9i {
}
