package unnamed;

/**
 * A session as its users see it: the request it serves, its priority and its policy.
 */
public abstract class SessionBase {
    public abstract RequestBase getRequest();

    public abstract Integer getPriority();

    public abstract SessionPolicy getPolicy();
}
