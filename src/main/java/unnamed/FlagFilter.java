package unnamed;

/** Filters by a set of flag bits, the ones getFlags() gives. */
public abstract class FlagFilter {
    public abstract int getFlags();
}
