package unnamed;

/** Builds a value from a resolution and the two arguments registered for this transformer. */
public interface PairTransformer {
    Object apply(Resolution resolution, Object first, Object second);
}
