package unnamed;

/** The result of converting a map of values; only handed on. */
public interface ConvertedValue {
}
