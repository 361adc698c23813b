package unnamed;

/** A type that a declaration or a constant has once its references are resolved. */
public interface ResolvedType {
}
