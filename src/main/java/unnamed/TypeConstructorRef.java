package unnamed;

import java.util.List;

/** The constructor of a type: the classifier it names and that classifier's type parameters. */
public interface TypeConstructorRef {
    ClassifierRef getDeclaration();

    /** The type parameters (TypeParam), one per type argument. */
    List getParameters();
}
