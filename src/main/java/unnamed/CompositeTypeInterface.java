/*
 * Adds no members of its own; every method comes from SliceList.
 */
package unnamed;

public interface CompositeTypeInterface extends SliceList {
}
