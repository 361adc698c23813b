package unnamed;

/** A declaration whose annotations are kept as an AnnotationList. */
public interface AnnotatedRef {
    AnnotationList getAnnotations();
}
