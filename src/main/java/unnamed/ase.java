package unnamed;

/**
 * Log event type that the encoder configuration registers {@link vhf} for; the configuration uses
 * it only as a class key.
 */
public class ase {
}
