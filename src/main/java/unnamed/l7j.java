package unnamed;

/**
 * Log event type that the encoder configuration registers {@link rkh} for; the configuration uses
 * it only as a class key.
 */
public class l7j {
}
