package unnamed;

/** A token handed out by a token source, as the task of a token request gives it. */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
