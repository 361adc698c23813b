/*
 * Stores a session's request, context, policy and boxed priority without checks. SessionBase
 * getters return the request, priority and policy, while the context is reachable only through its
 * public field.
 */
package unnamed;

public final class SessionInfo extends SessionBase {
    public final SessionRequest request;
    public final SessionContext context;
    public final SessionPolicy policy;
    public final Integer priority;

    public SessionInfo(SessionRequest request, SessionContext context, SessionPolicy policy, Integer priority) {
        this.request = request;
        this.context = context;
        this.policy = policy;
        this.priority = priority;
    }

    @Override // unnamed.SessionBase
    public final RequestBase getRequest() {
        // The SessionRequest is returned under the broader RequestBase type.
        return this.request;
    }

    @Override // unnamed.SessionBase
    public final Integer getPriority() {
        return this.priority;
    }

    @Override // unnamed.SessionBase
    public final SessionPolicy getPolicy() {
        return this.policy;
    }
}
