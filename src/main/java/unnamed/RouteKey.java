package unnamed;

/**
 * Identifies a media route to a session manager.
 */
public interface RouteKey {
}
