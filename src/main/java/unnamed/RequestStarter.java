package unnamed;

/**
 * Starts the work a {@link RequestParams} describes and gives back what starting produced. Both
 * callers pass true as the flag.
 */
public interface RequestStarter {
    Object start(RequestParams params, boolean flag);
}
