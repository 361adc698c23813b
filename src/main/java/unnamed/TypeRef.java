package unnamed;

/** A reference to a type, through which a declaration's own type is resolved. */
public interface TypeRef {
}
