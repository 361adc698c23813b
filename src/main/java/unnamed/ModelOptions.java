package unnamed;

/**
 * Log event type that the encoder configuration registers {@link ModelOptionsEncoder} for; the configuration uses
 * it only as a class key.
 */
public class ModelOptions {
    /** How long a translation model loader waits before its first check for model updates. */
    public double delaySeconds;
}
