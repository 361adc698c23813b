package unnamed;

/**
 * Declaration order fixes the ordinal values, so reordering constants changes them.
 */
public enum SpacingKind {
    PADDING,
    MARGIN
}
