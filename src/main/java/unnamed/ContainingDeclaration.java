package unnamed;

/** The declaration that another declaration is a member of. */
public interface ContainingDeclaration {
}
