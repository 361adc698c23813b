package unnamed;

/** Provides the request settings it was built with; getValue gives the same object as getConfig. */
public final class RequestConfigProvider implements ValueProvider3 {
    public final RequestConfig config;

    public RequestConfigProvider(RequestConfig config) {
        this.config = config;
    }

    public RequestConfig getConfig() {
        return this.config;
    }

    @Override
    public Object getValue() {
        return this.config;
    }
}
