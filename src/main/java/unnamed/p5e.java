package unnamed;

/**
 * Log event type that the encoder configuration registers {@link n3f} for; the configuration uses
 * it only as a class key.
 */
public class p5e {
}
