package unnamed;

/** An event handed to EventListener3.onEvent. */
public interface ListenerEvent {
}
