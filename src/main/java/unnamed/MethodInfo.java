package unnamed;

/** A remote method: its full name and how many messages each side sends. */
public final class MethodInfo {
    public final String fullMethodName;
    public final MethodType type;

    public MethodInfo(String fullMethodName, MethodType type) {
        this.fullMethodName = fullMethodName;
        this.type = type;
    }
}
