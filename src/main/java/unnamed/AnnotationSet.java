package unnamed;

/** The annotations of a declaration; only held and handed on. */
public interface AnnotationSet {
}
