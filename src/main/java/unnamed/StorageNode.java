package unnamed;

/** A place in a storage bucket, named by its slash-separated path. */
public final class StorageNode {
    public final String path;

    public StorageNode(String path) {
        this.path = path;
    }

    /** The node at name below this one; slashes at the joint are not doubled. */
    public StorageNode child(String name) {
        String base = this.path.endsWith("/") ? this.path.substring(0, this.path.length() - 1) : this.path;
        String rest = name.startsWith("/") ? name.substring(1) : name;
        return new StorageNode(base.isEmpty() ? rest : base + "/" + rest);
    }

    @Override
    public String toString() {
        return this.path;
    }
}
