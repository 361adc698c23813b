package unnamed;

/**
 * A condition on input items. The dispatcher built from one ignores it and keeps every item, so
 * only its type is needed here.
 */
public interface MatchPredicate {
}
