package unnamed;

/**
 * The common type of handlers that act on targets.
 */
public interface BaseHandler {
}
