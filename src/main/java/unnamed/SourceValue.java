package unnamed;

/** A value a NamedAdapter adapts into a sequence. */
public interface SourceValue {
}
