package unnamed;

/** Flags of ad loading and showing, with their defaults. */
public final class AdFlags {
    /** When on, a failed native video load is reported as an error instead of a load. */
    public static final FlagKey nativeVideoErrorReporting = new FlagKey("native_video_error_reporting", Boolean.TRUE);
    /** Adapters whose compatibility version is below this are shown without a context. */
    public static final FlagKey interstitialContextVersion = new FlagKey("interstitial_context_min_version", Integer.valueOf(0));
    /** The newest lite SDK version whose info class is loaded; 0 loads none. */
    public static final FlagKey liteSdkMaxVersion = new FlagKey("lite_sdk_max_version", Long.valueOf(0L));
    /** When on, the lite SDK's adapter creator is preferred over the caller's. */
    public static final FlagKey adapterCreatorEnabled = new FlagKey("lite_sdk_adapter_creator", Boolean.FALSE);

    private AdFlags() {
    }
}
