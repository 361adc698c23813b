package unnamed;

/** Something that carries annotations. */
public interface HasAnnotations {
    AnnotationSet getAnnotations();
}
