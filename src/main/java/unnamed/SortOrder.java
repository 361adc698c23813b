package unnamed;

/**
 * The direction a sort key orders by.
 */
public enum SortOrder {
    ASCENDING,
    DESCENDING
}
