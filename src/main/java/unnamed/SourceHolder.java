package unnamed;

/**
 * The source a chain reads from; config names it (a database or collection path), and two chains
 * on the same config over the same stages are equal.
 */
public final class SourceHolder {
    public final Object config;

    public SourceHolder(Object config) {
        config.getClass();
        this.config = config;
    }
}
