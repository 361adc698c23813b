package unnamed;

/** Qualified names of declarations. */
public final class DeclarationNames {
    private DeclarationNames() {
    }

    /**
     * The class's dotted name: its package's name, then each outer class, then its own simple name,
     * so a class Entry nested in java.util.Map gives "java.util.Map.Entry".
     */
    public static QualifiedName qualifiedNameOf(ClassDeclaration classDeclaration) {
        StringBuilder name = new StringBuilder(classDeclaration.name());
        Declaration container = classDeclaration.container();
        while (container instanceof ClassDeclaration) {
            ClassDeclaration outer = (ClassDeclaration) container;
            name.insert(0, '.').insert(0, outer.name());
            container = outer.container();
        }
        if (container instanceof PackageDeclaration) {
            String packageName = ((PackageDeclaration) container).packageName().text;
            if (!packageName.isEmpty()) {
                name.insert(0, '.').insert(0, packageName);
            }
        }
        return new QualifiedName(name.toString());
    }
}
