/*
 * Mutable pair of a ChannelListener callback and an enabled flag.
 */
package unnamed;

public final class ChannelState {
    public ChannelListener callback;
    public boolean enabled;
}
