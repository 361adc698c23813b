package unnamed;

/** The component whose resume a {@link ResumeState} tracks. */
public final class ConfigHolder2 {
    /** Marks a transition setting left to its default, so readers resolve it from another one. */
    public static final Object UNSET = new Object();

    /** The component's transition settings, or null while none has been set. */
    public ConfigValues configValues;

    /** The component's root view, or null while it has none. */
    public android.view.View rootView;
}
