package unnamed;

/** What a config update does with a field-map key it has no rule for: it refuses the update. */
public final class RequestPolicyFactory {
    private RequestPolicyFactory() {
    }

    public static void onUnsupportedKey() {
        throw new UnsupportedOperationException("Config fields keyed by a value are not supported.");
    }
}
