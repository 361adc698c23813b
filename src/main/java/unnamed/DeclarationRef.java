package unnamed;

/** A declaration: a class, a member, a parameter. */
public interface DeclarationRef {
    /** The declaration this one sits in, or null at the top. */
    DeclarationRef getContainingDeclaration();
}
