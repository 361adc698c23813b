package unnamed;

/** One request made on behalf of a user: the ID token it carries and the tenant, if any. */
public final class UserRequest {
    public final String idToken;
    public final String tenantId;

    public UserRequest(String idToken, String tenantId) {
        this.idToken = idToken;
        this.tenantId = tenantId;
    }
}
