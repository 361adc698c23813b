package unnamed;

/**
 * Decides where a {@link RangePathBuilder} closes one hashed range and starts the next, so that
 * the ranges of a large tree stay small enough to compare.
 */
public interface RangeStrategy {
}
