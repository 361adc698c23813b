package unnamed;

/** A type as the qualifier computation walks it; every TypeRef that it meets is one. */
public interface TypeMarker {
}
