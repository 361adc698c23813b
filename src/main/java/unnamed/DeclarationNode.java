package unnamed;

/** A declaration of a module: a class, a function, a package or the module itself. */
public interface DeclarationNode {
    /** The built-in types of the module this declaration belongs to. */
    BuiltInTypes getBuiltIns();
}
