package unnamed;

/** Where a declaration can be seen from: public, protected, internal, private or local. */
public interface VisibilityKind {
}
