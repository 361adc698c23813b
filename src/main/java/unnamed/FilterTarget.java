package unnamed;

/** The values that FilterPredicate's rejecting kind receives. */
public interface FilterTarget {
}
