package unnamed;

/**
 * A task whose posted callbacks carry the token current when they were posted. Moving token on
 * (a new post or a cancel) makes every callback posted before it do nothing when it runs.
 */
public final class TokenedAction {
    public volatile long token;
}
