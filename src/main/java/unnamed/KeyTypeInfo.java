package unnamed;

/** The type of the key a {@link TypedEntry} was stored under. */
public interface KeyTypeInfo {
}
