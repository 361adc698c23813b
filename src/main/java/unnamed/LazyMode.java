package unnamed;

/** How a lazy value guards its first computation when threads race, as Kotlin's lazy modes do. */
public enum LazyMode {
    /** One thread computes; the others wait for its value. */
    SYNCHRONIZED,
    /** Racing threads may each compute; the first value stored is the one kept. */
    PUBLICATION,
    /** No guard: for values used on one thread only. */
    NONE
}
