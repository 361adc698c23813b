package unnamed;

/** A resource held together with the {@link Handle} that releases it, as a {@link ResourcePair}. */
public final class Resource {
}
