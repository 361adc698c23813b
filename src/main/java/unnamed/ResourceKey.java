/*
 * An immutable key made of a name and a version number. Two keys are equal exactly when both the
 * version and the name match, and the hash mixes both, so keys can be used in hash-based maps and
 * sets.
 */
package unnamed;

public final class ResourceKey {
    public final String name;
    public final int version;

    public ResourceKey(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResourceKey)) {
            return false;
        }
        ResourceKey r0 = (ResourceKey) other;
        if (this.version != r0.version) {
            return false;
        }
        return this.name.equals(r0.name);
    }

    @Override
    public final int hashCode() {
        // Computes the name hash times 31 plus the version, so names with hash h and versions 1
        // and 2 give 31h+1 and 31h+2. A null name throws here and in equals.
        return this.name.hashCode() * 31 + this.version;
    }
}
