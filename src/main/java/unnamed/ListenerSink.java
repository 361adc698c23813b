package unnamed;

/** Where a source's updates go. */
public interface ListenerSink {
    void accept(ListenerUpdate update);
}
