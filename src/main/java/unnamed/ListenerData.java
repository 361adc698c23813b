package unnamed;

/** The target a listener watches: the path it reads and its query. */
public final class ListenerData {
    public final String path;
    public final QueryData query;

    public ListenerData(String path, QueryData query) {
        this.path = path;
        this.query = query;
    }
}
