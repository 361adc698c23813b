package unnamed;

/** Finds the declarations that hold others. */
public final class ContainerLookup {
    private ContainerLookup() {
    }

    /** The nearest class the member sits in, or null when it sits in none. */
    public static ClassifierRef containingClass(DeclarationRef member) {
        DeclarationRef container = member.getContainingDeclaration();
        while (container != null) {
            if (container instanceof ClassDescriptorRef) {
                return (ClassifierRef) container;
            }
            container = container.getContainingDeclaration();
        }
        return null;
    }
}
