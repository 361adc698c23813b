package unnamed;

/** Releases a resource that is no longer used. */
public interface ResourceReleaser {
    void disposeResource(Object resource);
}
