package unnamed;

/** Measurement upload settings, with their defaults. */
public final class Flags {
    private Flags() {
    }

    /** Whether uploads go in batches across apps, cut off at UPLOAD_WINDOW before now. */
    public static final FlagDef BATCHED_UPLOAD = new FlagDef("measurement.upload.batched", Boolean.FALSE);
    /** Most batches sent in one batched pass. */
    public static final FlagDef MAX_BATCHES = new FlagDef("measurement.upload.max_batches", Integer.valueOf(1));
    /** How old, in milliseconds, events must be to go in a batched pass. */
    public static final FlagDef UPLOAD_WINDOW = new FlagDef("measurement.upload.window_ms", Long.valueOf(30000L));
    /** Most batches sent for one app in one pass. */
    public static final FlagDef MAX_UPLOADS = new FlagDef("measurement.upload.max_per_app", Integer.valueOf(1));
    /** The loaded flag store that flag reads go through; get() loads it. */
    public static final FlagDef LOADER = new FlagDef("measurement.flag_store", MeasurementFlagStore.instance);
    /** Whether the queued events are flushed when the app goes to the background. */
    public static final FlagDef FLUSH_ON_BACKGROUND = new FlagDef("measurement.upload.flush_on_background", Boolean.TRUE);
}
