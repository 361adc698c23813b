package unnamed;

/** A package: the outermost container of a class; the root package has an empty name. */
public interface PackageDeclaration extends Declaration {
    /** The package's dotted name, empty for the root package. */
    QualifiedName packageName();
}
