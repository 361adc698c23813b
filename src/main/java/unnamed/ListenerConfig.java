package unnamed;

/** The position of the view that a CallbackHandler keeps callbacks for. */
public interface ListenerConfig {
}
