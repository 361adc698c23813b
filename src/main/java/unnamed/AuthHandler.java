package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives what the auth server answered for sign-in requests: the tokens issued and the account
 * a request resolved to. It only keeps those answers in memory; nobody is signed in on the device.
 */
public final class AuthHandler {
    private final Map<UserRequest, UserInfo> accounts = new HashMap<>();
    private final Map<UserRequest, TokenResponse> tokens = new HashMap<>();

    /** Records the account the server found for the request, replacing an earlier answer. */
    public synchronized void onUserInfo(UserRequest request, UserInfo user) {
        this.accounts.put(request, user);
    }

    /** Records the tokens issued for the request, replacing earlier ones. */
    public synchronized void onTokens(UserRequest request, TokenResponse tokens) {
        this.tokens.put(request, tokens);
    }
}
