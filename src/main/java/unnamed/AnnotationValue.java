package unnamed;

/** An annotation argument whose value is a nested annotation, under the member's name. */
public final class AnnotationValue {
    public final m17 name;
    public final java.lang.annotation.Annotation value;

    public AnnotationValue(m17 name, java.lang.annotation.Annotation value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + " = " + value;
    }
}
