package unnamed;

/** Something that has a declared type. */
public interface HasType {
    TypeRef getType();
}
