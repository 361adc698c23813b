package unnamed;

/**
 * Log event type that the encoder configuration registers {@link c6h} for; the configuration uses
 * it only as a class key.
 */
public class l1j {
}
