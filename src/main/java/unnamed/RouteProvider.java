package unnamed;

/**
 * Supplies the media routes that a session manager lists, registered under a name.
 */
public interface RouteProvider {
}
