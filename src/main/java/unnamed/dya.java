package unnamed;

/**
 * The clock that settings expiries are counted from.
 */
public interface dya {
}
