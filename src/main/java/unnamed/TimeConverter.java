package unnamed;

/**
 * A single mapping from one long time value to another.
 */
public interface TimeConverter {
    long convertTime(long sourceTime);
}
