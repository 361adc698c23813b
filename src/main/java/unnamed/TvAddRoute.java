package unnamed;

/**
 * Where TvAddRules sends a request. TvAddServer switches on the ordinal, so the order is fixed:
 * page, PIN check, forwarded request, forbidden, not found.
 */
public enum TvAddRoute {
    PAGE,
    PAIR,
    FORWARD,
    FORBIDDEN,
    NOT_FOUND
}
