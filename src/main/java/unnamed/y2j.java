package unnamed;

/**
 * Log event type that the encoder configuration registers {@link x9h} for; the configuration uses
 * it only as a class key.
 */
public class y2j {
}
