package unnamed;

/** A Java class's name: its package and its class names from the outermost in, dotted. */
public final class JavaName {
    public final String packageName;
    public final String relativeName;

    public JavaName(String packageName, String relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    @Override
    public String toString() {
        return packageName.isEmpty() ? relativeName : packageName + "." + relativeName;
    }
}
