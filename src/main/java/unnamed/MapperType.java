package unnamed;

/** Says which mapper a writer makes or uses; only handed on. */
public interface MapperType {
}
