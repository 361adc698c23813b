package unnamed;

/** A callable descriptor: what a callable's original declaration is seen as. */
public interface MutableSequence {
}
