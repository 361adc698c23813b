package unnamed;

/**
 * Log event type that the encoder configuration registers {@link jgf} for; the configuration uses
 * it only as a class key.
 */
public class lqe {
}
