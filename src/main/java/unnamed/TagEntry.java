package unnamed;

/** One tag row: the URL it fires, its type, the event and its parameters. */
public final class TagEntry {
    public final String url;
    public final String type;
    public final String event;
    public final String params;

    public TagEntry(String url, String type, String event, String params) {
        this.url = url;
        this.type = type;
        this.event = event;
        this.params = params;
    }
}
