package unnamed;

/** What a type's constructor names: a class or a type parameter. */
public interface ClassifierRef extends DeclarationRef {
}
