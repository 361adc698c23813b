package unnamed;

/** The places a default nullability qualifier applies to. */
public enum ElementType {
    FIELD,
    METHOD_RETURN_TYPE,
    VALUE_PARAMETER,
    TYPE_PARAMETER_BOUNDS,
    TYPE_USE
}
