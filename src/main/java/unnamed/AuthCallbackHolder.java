package unnamed;

/** Holds the auth callback a provider hands out. */
public final class AuthCallbackHolder {
    public final Object callback;

    public AuthCallbackHolder(Object callback) {
        this.callback = callback;
    }
}
