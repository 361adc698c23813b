package unnamed;

/** What a builder makes; only handed on. */
public interface BuiltValue {
}
