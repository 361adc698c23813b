package unnamed;

/** A declaration descriptor: what a descriptor's original declaration is seen as. */
public interface RangeIterator extends Declaration {
}
