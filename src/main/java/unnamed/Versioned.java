package unnamed;

/** Marks a type whose instances are told apart by a type code fixed at construction. */
public interface Versioned {
}
