package unnamed;

/** Names a class: its package, its name relative to the package, and whether it is local to a body. */
public final class ClassReference {
    public final ClassId packageFqName;
    public final ClassName relativeClassName;
    public final boolean isLocal;

    public ClassReference(ClassId packageFqName, ClassName relativeClassName, boolean isLocal) {
        packageFqName.getClass();
        relativeClassName.getClass();
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.isLocal = isLocal;
    }

    /** Whether the class is nested in another class: its relative name has an outer part. */
    public boolean isNestedClass() {
        return this.relativeClassName.qualifiedName.text.indexOf('.') >= 0;
    }

}
