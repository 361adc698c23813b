package unnamed;

public abstract class Defaults {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final ValueProvider DEFAULT;

    static {
        ValueFactory factory = new ValueFactory(13);
        DEFAULT = new ValueProvider(factory);
    }
}
