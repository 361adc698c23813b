package unnamed;

/** A location in the database, as slash-separated keys; the empty path is the root. */
public final class es7 {
    private final String[] keys;

    public es7(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        this.keys = trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    /** The keys from the root down to this location. */
    public String[] keys() {
        return this.keys.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof es7 && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return this.keys.length == 0 ? "/" : "/" + String.join("/", this.keys);
    }
}
