package unnamed;

/** A host that can be destroyed. */
public interface HostHandle {
    void destroy();
}
