package unnamed;

/**
 * Log event type that the encoder configuration registers {@link y0g} for; the configuration uses
 * it only as a class key.
 */
public class q6i {
}
