/*
 * Immutable pairing of a Resource with a Handle, both stored as given.
 */
package unnamed;

public final class ResourcePair {
    public final Resource first;
    public final Handle second;

    public ResourcePair(Resource resource, Handle handle) {
        this.first = resource;
        this.second = handle;
    }
}
