package unnamed;

import java.util.List;

/** A type as reflection sees it: what it is built from, its arguments and whether it allows null. */
public interface ReflectedType {
    /** The class or type parameter the type is built from. */
    TypeClassifier getClassifier();

    /** Whether the type was written with a question mark. */
    boolean isNullable();

    /** The type's arguments, one {@link TypeArgument} each, in order. */
    List getArguments();
}
