package unnamed;

/**
 * A flag that reads as a single bit, 0 or 1.
 */
public abstract class FlagValue {
    public abstract int asBit();
}
