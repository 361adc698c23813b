package unnamed;

/** Prepares a web socket thread before it runs; names it, by default. */
public interface ThreadInitializer {
    void setName(Thread thread, String name);
}
