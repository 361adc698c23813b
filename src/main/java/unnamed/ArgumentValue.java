package unnamed;

/** The type that a type argument carries. */
public interface ArgumentValue extends Value {
}
