package unnamed;

/** Receives the changes of a channel; held as ChannelState's callback. */
public interface ChannelListener {
}
