package unnamed;

/** The annotations of a declaration or a type, in source order. */
public interface AnnotationList extends Iterable {
    boolean isEmpty();
}
