package unnamed;

/**
 * Log event type that the encoder configuration registers {@link t3g} for; the configuration uses
 * it only as a class key.
 */
public class z8j {
}
