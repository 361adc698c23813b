package unnamed;

import android.content.Context;

/** Ads flags read by the generated factories; each holds its value while nothing overrides it. */
public final class FlagRegistry {
    private FlagRegistry() {
    }

    /** The application Context the flags were registered for; null until register runs. */
    public static volatile Context appContext;

    /** Registers the flags for the app the Context belongs to. */
    public static void register(Context context) {
        Context application = context.getApplicationContext();
        appContext = application != null ? application : context;
    }

    /** Timeout, in milliseconds, of the first scheduled component. */
    public static final FlagKey primaryDelayFlag = new FlagKey("scheduled_primary_timeout_ms", Integer.valueOf(0));
    /** Timeout, in milliseconds, of the second scheduled component. */
    public static final FlagKey secondaryDelayFlag = new FlagKey("scheduled_secondary_timeout_ms", Integer.valueOf(0));

    /** Timeout, in milliseconds, the ad service initializer reads once at init. */
    public static final FlagKey TIMEOUT_MILLIS = new FlagKey("ad_service_init_timeout_ms", Long.valueOf(10000L));
    /** Interval, in milliseconds, the ad service initializer reads once at init. */
    public static final FlagKey INTERVAL_MILLIS = new FlagKey("ad_service_init_interval_ms", Long.valueOf(60000L));
    /** Whether changes of the active state are forwarded to the result listener. */
    public static final FlagKey FLAG_KEY = new FlagKey("forward_active_state_changes", Boolean.FALSE);
    /** Whether a view target unregisters its callback when asked to. */
    public static final FlagKey CALLBACK_FLAG = new FlagKey("unregister_view_callback", Boolean.FALSE);
    /** Whether Custom Tabs return codes are forwarded to the connection's listener. */
    public static final FlagKey O5 = new FlagKey("forward_custom_tabs_return_codes", Boolean.FALSE);
    /** Whether the ads launcher starts its work at all. */
    public static final FlagKey LAUNCH_ENABLED = new FlagKey("ads_launch_enabled", Boolean.FALSE);
    /** Whether the ads launcher runs on its own thread pool rather than the shared background one. */
    public static final FlagKey USE_DEDICATED_POOL = new FlagKey("ads_launch_dedicated_pool", Boolean.FALSE);
    /** How many rejected launch tasks are logged before further ones are dropped silently. */
    public static final FlagKey REJECTION_THRESHOLD = new FlagKey("ads_launch_rejection_log_limit", Integer.valueOf(10));
    /** Threads of the ads launcher's own pool. */
    public static final FlagKey POOL_SIZE = new FlagKey("ads_launch_pool_size", Integer.valueOf(1));
    /** Whether a remote service's answer goes straight to the result rather than through its task. */
    public static final FlagKey useDirectCallback = new FlagKey("remote_service_direct_callback", Boolean.FALSE);
    /** Whether the end of native assets loading is marked on the ad's tracer. */
    public static final FlagKey NATIVE_ASSETS_LOADING_LOG = new FlagKey("native_assets_loading_trace", Boolean.FALSE);
    /** Whether a native ad's overlay may finish loading after its other assets. */
    public static final FlagKey DEFERRED_OVERLAY = new FlagKey("native_overlay_deferred", Boolean.FALSE);
    /** Whether a render hands its config on to the registration it renders. */
    public static final FlagKey ATTACH_CONFIG = new FlagKey("render_attach_config", Boolean.FALSE);
    /** Timeout, in milliseconds, of the first held signal task. */
    public static final FlagKey taskHolderATimeout = new FlagKey("signal_task_a_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the second held signal task. */
    public static final FlagKey taskHolderBTimeout = new FlagKey("signal_task_b_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the context signal task of kind 0. */
    public static final FlagKey contextTask0Timeout = new FlagKey("signal_context_0_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the wrapped signal task of kind 3. */
    public static final FlagKey wrappedTask3Timeout = new FlagKey("signal_wrapped_3_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the third held signal task. */
    public static final FlagKey taskHolderCTimeout = new FlagKey("signal_task_c_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the context signal task of kind 3. */
    public static final FlagKey contextTask3Timeout = new FlagKey("signal_context_3_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the render signal task. */
    public static final FlagKey renderTaskTimeout = new FlagKey("signal_render_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the provider signal task of kind 3. */
    public static final FlagKey providerTask3Timeout = new FlagKey("signal_provider_3_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the wrapped signal task of kind 4. */
    public static final FlagKey wrappedTask4Timeout = new FlagKey("signal_wrapped_4_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the context-info signal task. */
    public static final FlagKey contextInfoTaskTimeout = new FlagKey("signal_context_info_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the provider signal task of kind 4. */
    public static final FlagKey providerTask4Timeout = new FlagKey("signal_provider_4_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the third held signal task's secondary task. */
    public static final FlagKey taskHolderCSecondaryTimeout = new FlagKey("signal_task_c_secondary_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the module signal task. */
    public static final FlagKey moduleTaskTimeout = new FlagKey("signal_module_timeout_ms", Integer.valueOf(1000));
    /** Timeout, in milliseconds, of the context signal task of kind 5. */
    public static final FlagKey contextTask5Timeout = new FlagKey("signal_context_5_timeout_ms", Integer.valueOf(1000));
    /** Whether the context signal task of kind 4 runs (on eligible devices only). */
    public static final FlagKey contextTask4Enabled = new FlagKey("signal_context_4_enabled", Boolean.FALSE);
}
