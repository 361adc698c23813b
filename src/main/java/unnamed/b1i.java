package unnamed;

/**
 * Log event type that the encoder configuration registers {@link txf} for; the configuration uses
 * it only as a class key.
 */
public class b1i {
}
