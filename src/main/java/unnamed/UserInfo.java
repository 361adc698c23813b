package unnamed;

/** One account as the auth server describes it. */
public final class UserInfo {
    public final String localId;
    public final String email;
    public final String displayName;

    public UserInfo(String localId, String email, String displayName) {
        this.localId = localId;
        this.email = email;
        this.displayName = displayName;
    }
}
