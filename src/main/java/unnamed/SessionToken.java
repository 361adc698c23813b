package unnamed;

/**
 * The signed-in account that rewarded playback runs for: its user id and the app it belongs to.
 * Two tokens are equal when both fields are, so a changed account is seen by comparing tokens.
 */
public final class SessionToken {
    public final String uid;
    public final String app;

    public SessionToken(String uid, String app) {
        uid.getClass();
        app.getClass();
        this.uid = uid;
        this.app = app;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionToken)) {
            return false;
        }
        SessionToken token = (SessionToken) other;
        return uid.equals(token.uid) && app.equals(token.app);
    }

    @Override
    public int hashCode() {
        return uid.hashCode() * 31 + app.hashCode();
    }

    @Override
    public String toString() {
        return "SessionToken(uid=" + uid + ", app=" + app + ")";
    }
}
