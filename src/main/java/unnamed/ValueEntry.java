package unnamed;

/**
 * Base type of entries that hold one value fixed at construction, such as TimeValue.
 */
public abstract class ValueEntry {
}
