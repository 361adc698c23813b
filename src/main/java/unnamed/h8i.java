package unnamed;

/**
 * Log event type that the encoder configuration registers {@link p1g} for; the configuration uses
 * it only as a class key.
 */
public class h8i {
}
