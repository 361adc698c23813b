package unnamed;

/**
 * Selects which media routes a session manager offers.
 */
public interface RouteFilter {
}
