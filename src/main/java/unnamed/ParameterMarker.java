package unnamed;

/** A type parameter as seen through a type that refers to it. */
public interface ParameterMarker {
}
