package unnamed;

/**
 * Log event type that the encoder configuration registers {@link m3h} for; the configuration uses
 * it only as a class key.
 */
public class q0j {
}
