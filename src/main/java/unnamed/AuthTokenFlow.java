package unnamed;

/**
 * A sign-in flow for one request. When the server has issued tokens they are handed to the auth
 * handler; an answer without an access token fails the flow.
 */
public final class AuthTokenFlow {
    public final UserRequest request;

    public AuthTokenFlow(UserRequest request) {
        this.request = request;
    }

    public static void onTokenResponse(AuthTokenFlow flow, TokenResponse response, AuthHandler handler, ApiResponseCallback callback) {
        if (response.accessToken == null || response.accessToken.isEmpty()) {
            callback.onFailure("No access token");
            return;
        }
        handler.onTokens(flow.request, response);
    }
}
