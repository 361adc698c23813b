package unnamed;

import java.util.Collection;

/** An annotation found on a Java element by reflection, read as its named arguments. */
public abstract class AnnotationBase {
    /** One argument for each member of the annotation, in declaration order. */
    public abstract Collection getArguments();
}
