package unnamed;

/**
 * Log event type that the encoder configuration registers {@link g4f} for; the configuration uses
 * it only as a class key.
 */
public class i9e {
}
