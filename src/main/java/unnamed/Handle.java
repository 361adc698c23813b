package unnamed;

/** The handle a {@link Resource} is held by, paired with it in a {@link ResourcePair}. */
public final class Handle {
}
