package unnamed;

import java.util.List;

/** A reference to a type, through which a declaration's own type is resolved. */
public interface TypeRef {

    /** The annotations written on the type. */
    Iterable getAnnotations();

    /** The type without the wrappers that delegate to it (such as an enhanced type's original). */
    TypeRef unwrap();

    TypeConstructorRef getConstructor();

    /** The type arguments in order; a star projection is null. */
    List getArguments();

    boolean isMarkedNullable();

    /** The lower bound of a flexible type; a plain type is its own bound. */
    TypeRef lowerBound();

    /** The upper bound of a flexible type; a plain type is its own bound. */
    TypeRef upperBound();

    /** The type an earlier enhancement gave this one, or null when none was given. */
    TypeRef getEnhancement();

    /** This type marked nullable or not. */
    TypeRef withNullability(boolean nullable);

    /** This type, definitely not null even where it is a type parameter. */
    TypeRef withDefinitelyNotNull();

    /** This type with the given arguments (TypeRef, null for a star projection). */
    TypeRef withArguments(List arguments);

    /** This type with its class replaced by the class of the given name (read-only or mutable). */
    TypeRef withClassName(FullName name);
}
