package unnamed;

/** Works out the sizes that sources are loaded at. */
public interface SourceLoader {
}
