package unnamed;

/** The auth callback as the redirect flow takes it. */
public final class AuthCallbackAdapter {
    public final AuthCallback callback;

    public AuthCallbackAdapter(AuthCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback");
        }
        this.callback = callback;
    }
}
