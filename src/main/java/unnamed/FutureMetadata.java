package unnamed;

/** Describes the future that a {@link FutureProvider2} hands out. */
public final class FutureMetadata {
}
