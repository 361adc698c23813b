package unnamed;

/**
 * Log event type that the encoder configuration registers {@link zdh} for; the configuration uses
 * it only as a class key.
 */
public class v4j {
}
