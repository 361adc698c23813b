package unnamed;

/**
 * Checks the entitlement token that JS hands to a player for a remote source. A token is only good
 * when its signature can be checked against the publisher's verification key for the subject, and
 * this build carries no such key: no token is ever accepted. A source without a token is refused
 * as "missing", any other token as "unverified".
 */
public final class EntitlementRegistry {
    /**
     * The publisher's verification key, looked up on first use. This build carries none, so it
     * holds null and verify refuses every token that is present.
     */
    public static final ConfigKey configKey = new ConfigKey(() -> null);

    private EntitlementRegistry() {
    }

    public static EntitlementResult verify(String token, String subject) {
        if (token == null || token.trim().isEmpty()) {
            return new EntitlementDenied("missing");
        }
        return new EntitlementDenied("unverified");
    }
}
