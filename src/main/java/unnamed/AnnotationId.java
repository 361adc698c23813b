package unnamed;

/** The fully qualified name of an annotation class, such as org.jetbrains.annotations.Nullable. */
public final class AnnotationId {
    public final String value;

    public AnnotationId(String value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotationId && ((AnnotationId) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
