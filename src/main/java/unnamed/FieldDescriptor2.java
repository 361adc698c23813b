package unnamed;

/**
 * Describes one field of an extendable message; the descriptors are the keys of a
 * {@link FieldSet}, which keeps them in their natural order.
 */
public interface FieldDescriptor2 extends Comparable<FieldDescriptor2> {
}
