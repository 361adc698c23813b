/*
 * Value pairing a path with a directory flag; equality and hashing cover both fields.
 */
package unnamed;

public final class PendingMove {
    public final String path;
    public final boolean isDirectory;

    public PendingMove(String path, boolean isDirectory) {
        super();
        // A null path throws NullPointerException here, so equals and hashCode never see one.
        path.getClass();
        this.path = path;
        this.isDirectory = isDirectory;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof PendingMove)) {
            return false;
        }

        return ObjectEquality.areEqual(this.path, ((PendingMove)o).path) ? this.isDirectory == ((PendingMove)o).isDirectory : false;
    }

    @Override
    public final int hashCode() {
        // Path hash times 31 plus the flag hash; Boolean.hashCode gives 1231 for true and 1237 for
        // false, so the same path with different flags hashes 6 apart.
        return Boolean.hashCode(this.isDirectory) + this.path.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "PendingMove(path=" + this.path + ", isDirectory=" + this.isDirectory + ')';
    }
}
