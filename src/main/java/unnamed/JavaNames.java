package unnamed;

/** JVM internal names of Java class names. */
public final class JavaNames {
    private JavaNames() {
    }

    public static String internalNameOf(JavaName name) {
        String classes = name.relativeName.replace('.', '$');
        return name.packageName.isEmpty() ? classes : name.packageName.replace('.', '/') + "/" + classes;
    }
}
