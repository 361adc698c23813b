package unnamed;

/** JVM internal names of class declarations. */
public final class NameMapper {
    private NameMapper() {
    }

    /** The package with '/' and the classes from the outermost in joined with '$'. */
    public static String internalName(ClassDescriptorRef classRef, NameMode mode) {
        mode.getClass();
        String packageName = classRef.getPackageName();
        String qualified = classRef.getQualifiedName();
        String relative = packageName.isEmpty() ? qualified : qualified.substring(packageName.length() + 1);
        String classes = relative.replace('.', '$');
        return packageName.isEmpty() ? classes : packageName.replace('.', '/') + "/" + classes;
    }
}
