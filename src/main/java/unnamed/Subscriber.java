package unnamed;

/** Something that session listeners can subscribe to. */
public interface Subscriber {
    void subscribe(SessionListener listener);
}
