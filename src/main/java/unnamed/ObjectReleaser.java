package unnamed;

/** Releases an object handed back by its user: closes it or tells it it was closed. */
public interface ObjectReleaser {
    void releaseResource(Object o);
}
