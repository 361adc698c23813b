package unnamed;

/** The extension registry used when pipeline messages are read. */
public final class ExecuteSerializers {
    public static final ExtensionRegistry registry = new ExtensionRegistry();

    private ExecuteSerializers() {
    }
}
