package unnamed;

/**
 * Stands in a native ad's assets for an overlay that is still loading; the overlay's future is
 * kept beside it.
 */
public final class OverlayPlaceholder {
}
