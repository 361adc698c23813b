package unnamed;

/** Something that carries annotations. */
public interface AnnotationHolder {
    Iterable getAnnotations();
}
