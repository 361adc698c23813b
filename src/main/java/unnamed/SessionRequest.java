package unnamed;

/**
 * The request carried by a {@link SessionInfo}.
 */
public interface SessionRequest extends RequestBase {
}
