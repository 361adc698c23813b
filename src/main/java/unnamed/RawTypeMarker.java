package unnamed;

/** Marks a raw Java type (a generic class used without its type arguments). */
public interface RawTypeMarker {
}
