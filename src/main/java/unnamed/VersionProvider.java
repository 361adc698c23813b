package unnamed;

/** Tells the version of the format or protocol that its implementation speaks. */
public interface VersionProvider {
    int getVersion();
}
