package unnamed;

/**
 * What a probe of a path found: the item is there, it is certainly gone (its location answered),
 * or its location could not be reached, so nothing is known.
 */
public enum StorageState {
    PRESENT,
    ABSENT,
    UNREACHABLE
}
