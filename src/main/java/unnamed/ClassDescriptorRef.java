package unnamed;

/** A class as a declaration: its package and its qualified name. */
public interface ClassDescriptorRef extends ClassifierRef {
    /** The package, dotted; empty for the default package. */
    String getPackageName();

    /** The package and the class names from the outermost in, dotted. */
    String getQualifiedName();
}
