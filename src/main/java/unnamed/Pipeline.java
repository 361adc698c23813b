package unnamed;

/**
 * The document store's client pipeline: requests pass through its {@link Stage}, which holds
 * the local store and the query settings.
 */
public final class Pipeline {
    public final Object stage;

    public Pipeline(Object stage) {
        this.stage = stage;
    }
}
