package unnamed;

/** A batch of log requests sent at once; {@link LogRequestBatch} is the one kind there is. */
public abstract class LogRequestWrapper {
}
