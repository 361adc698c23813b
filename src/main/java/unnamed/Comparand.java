package unnamed;

/** A value that a {@link SignedOrder} compares with another of its kind. */
public interface Comparand extends Comparable {
}
