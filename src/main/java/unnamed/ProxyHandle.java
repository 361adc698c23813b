package unnamed;

/**
 * A handle that stands for a target it holds. It declares no members: what a handle gives
 * access to is its holder's target (see {@link ProxyHolder}).
 */
public interface ProxyHandle {
}
