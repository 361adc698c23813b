package unnamed;

/**
 * Log event type that the encoder configuration registers {@link e4h} for; the configuration uses
 * it only as a class key.
 */
public class y0j {
}
