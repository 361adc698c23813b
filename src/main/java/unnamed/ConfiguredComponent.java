package unnamed;

/** An ads component built from a component source and the request settings. */
public final class ConfiguredComponent {
    public final ComponentSource source;
    public final RequestConfig config;

    public ConfiguredComponent(ComponentSource source, RequestConfig config) {
        this.source = source;
        this.config = config;
    }
}
