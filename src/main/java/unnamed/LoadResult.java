package unnamed;

/** What a {@link Loader2} loaded for one registration. */
public final class LoadResult {
}
