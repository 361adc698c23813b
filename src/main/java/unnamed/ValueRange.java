package unnamed;

/** A type known only between a lower and an upper bound (see {@link NodeContext#lowerBound}). */
public interface ValueRange extends Value {
}
