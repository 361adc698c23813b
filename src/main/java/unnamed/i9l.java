package unnamed;

/** The place in code that logged a record. */
public final class i9l {
    public final String className;
    public final String methodName;
    public final int lineNumber;

    public i9l(String className, String methodName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }

    /** The fully qualified name of the logging class, nested classes joined with '$'. */
    public String getClassName() {
        return className;
    }
}
