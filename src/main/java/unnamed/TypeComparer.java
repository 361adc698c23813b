package unnamed;

/** Tells whether two types are the same. */
public interface TypeComparer {
    boolean sameType(TypeRef first, TypeRef second);
}
