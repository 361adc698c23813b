package unnamed;

/**
 * Log event type that the encoder configuration registers {@link y7h} for; the configuration uses
 * it only as a class key.
 */
public class k2j {
}
