package unnamed;

/** What a listener is removed by; a listener is its own handle. */
public interface ListenerHandle {
}
