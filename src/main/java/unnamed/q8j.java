package unnamed;

/**
 * Log event type that the encoder configuration registers {@link soh} for; the configuration uses
 * it only as a class key.
 */
public class q8j {
}
