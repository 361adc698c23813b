package unnamed;

/** A type as the structural comparisons see it: a simple type or a range between two bounds. */
public interface Value {
}
