package unnamed;

/**
 * Log event type that the encoder configuration registers {@link k5h} for; the configuration uses
 * it only as a class key.
 */
public class f1j {
}
