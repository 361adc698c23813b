package unnamed;

/** A class's name relative to its package: nested classes are joined to their outer class with dots. */
public final class ClassName {
    public final QualifiedName qualifiedName;

    public ClassName(String relativeName) {
        this.qualifiedName = new QualifiedName(relativeName);
    }
}
