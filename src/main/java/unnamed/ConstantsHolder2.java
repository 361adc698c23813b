package unnamed;

public abstract class ConstantsHolder2 {
    public static final SharedType sharedInstance = new SharedType();

    static {
        // Reads FeatureFlags.DEFAULT so that FeatureFlags gets initialized.
        int value = FeatureFlags.DEFAULT;
    }
}
