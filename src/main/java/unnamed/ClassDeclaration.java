package unnamed;

/** A class declaration: its simple name and the declaration that contains it (an outer class or a package). */
public interface ClassDeclaration extends Declaration {
    /** The class's simple name. */
    String name();

    /** The outer class of a nested class, or the package of a top-level one. */
    Declaration container();
}
