package unnamed;

/**
 * Log event type that the encoder configuration registers {@link c7h} for; the configuration uses
 * it only as a class key.
 */
public class s1j {
}
