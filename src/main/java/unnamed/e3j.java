package unnamed;

/**
 * Log event type that the encoder configuration registers {@link m9h} for; the configuration uses
 * it only as a class key.
 */
public class e3j {
}
