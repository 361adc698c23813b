package unnamed;

/**
 * Default flag word read by ConstantsHolder2; assigned in the static block, so reading it
 * initializes this class.
 */
public abstract class FeatureFlags {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
