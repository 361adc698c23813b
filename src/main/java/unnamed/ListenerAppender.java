package unnamed;

/** Adds the listener it carries to a shared listener list. */
public interface ListenerAppender {
    void addListener();
}
