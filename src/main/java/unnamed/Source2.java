package unnamed;

/** A component that registers the kinds of event it will be sent. */
public interface Source2 {
    void register(String kind);

    void send(String kind, Object event);
}
