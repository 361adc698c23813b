package unnamed;

/**
 * Log event type that the encoder configuration registers {@link m0g} for; the configuration uses
 * it only as a class key.
 */
public class q5i {
}
