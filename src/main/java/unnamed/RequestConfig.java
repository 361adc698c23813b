package unnamed;

/** The settings of one ad request; identifier names the request's ad unit. */
public final class RequestConfig {
    public final String identifier;

    public RequestConfig(String identifier) {
        this.identifier = identifier;
    }
}
