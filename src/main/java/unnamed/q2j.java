package unnamed;

/**
 * Log event type that the encoder configuration registers {@link w8h} for; the configuration uses
 * it only as a class key.
 */
public class q2j {
}
