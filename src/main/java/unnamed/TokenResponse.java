package unnamed;

/** The tokens the auth server issued: the short-lived access token, the refresh token and how long the access token lasts. */
public final class TokenResponse implements ApiResponse {
    public final String accessToken;
    public final String refreshToken;
    public final long expiresInSeconds;

    public TokenResponse(String accessToken, String refreshToken, long expiresInSeconds) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresInSeconds = expiresInSeconds;
    }
}
