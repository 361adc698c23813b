package unnamed;

/** A member declared inside another declaration: it knows how many value parameters it takes and what contains it. */
public interface MemberDeclaration extends Declaration {
    /** The number of value parameters the member declares. */
    int parameterCount();

    /** The declaration the member belongs to: a class, or a package for a top-level member. */
    Declaration container();
}
