package unnamed;

/** Builder of a {@link RenderSettings}, started from its default instance. */
public final class RenderSettingsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public RenderSettingsBuilder(RenderSettings defaultInstance) {
        super(defaultInstance);
    }
}
