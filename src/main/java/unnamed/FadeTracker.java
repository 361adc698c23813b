package unnamed;

/**
 * The last render key and visibility a backdrop reported, and when (uptime millis) either last
 * changed, so a fade can be timed from the real change.
 */
public final class FadeTracker {
    public String key;
    public boolean visible;
    public long changedAt;
}
