package unnamed;

/**
 * Log event type that the encoder configuration registers {@link r2h} for; the configuration uses
 * it only as a class key.
 */
public class f0j {
}
