/*
 * Wraps a JVM class as a Kotlin classifier; equality, hashing and text all come from the wrapped
 * class.
 */
package unnamed;

import kotlin.reflect.KClassifier;

/** A type's classifier that is a plain JVM class. */
public final class ClassRef implements KClassifier {
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        // Compares classes by identity, which agrees with hashCode since both read only jClass.
        return other instanceof ClassRef && ((ClassRef) other).jClass == this.jClass;
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public String toString() {
        return this.jClass.getName();
    }
}
