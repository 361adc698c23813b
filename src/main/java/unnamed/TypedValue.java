package unnamed;

/** A value stored together with its name and type, such as a {@link TypedEntry}. */
public interface TypedValue {
}
