package unnamed;

/** Watches a web view's events. */
public interface Observer {
}
