package unnamed;

/** Binds a host to a DRM session, with the configuration entries that wait to be applied. */
public abstract class BinderBase {
    public final BinderHost host;
    public final DrmSession session;
    public final ConfigBuilder config;

    public BinderBase(BinderHost host, DrmSession session, ConfigBuilder config) {
        this.host = host;
        this.session = session;
        this.config = config;
    }
}
