package unnamed;

/** Base type of wrapped values. */
public abstract class ValueBase {
}
