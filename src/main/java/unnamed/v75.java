package unnamed;

/**
 * Log event type that the encoder configuration registers {@link y2g} for; the configuration uses
 * it only as a class key.
 */
public class v75 {
}
