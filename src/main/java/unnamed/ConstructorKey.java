/*
 * Names a primitive constructor by the pair of key class and primitive class, for use as a map
 * key: equality and hashing both rest on exactly that pair.
 */
package unnamed;

import java.util.Objects;

/** Identifies a primitive constructor by the key class it takes and the primitive it makes. */
public final class ConstructorKey {
    public final Class keyClass;
    public final Class primitiveClass;

    public ConstructorKey(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConstructorKey)) {
            return false;
        }
        ConstructorKey key = (ConstructorKey) other;
        // Calls equals on the other key's fields, so a null field there throws
        // NullPointerException rather than returning false.
        return key.keyClass.equals(keyClass) && key.primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
