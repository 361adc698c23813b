package unnamed;

/**
 * What a cast device session is built from: the device, its session configuration and the extras
 * passed along with it.
 */
public final class CastSessionParams {
    public final Object device;
    public final Object config;
    public final Object extras;

    public CastSessionParams(Object device, Object config, Object extras) {
        this.device = device;
        this.config = config;
        this.extras = extras;
    }
}
