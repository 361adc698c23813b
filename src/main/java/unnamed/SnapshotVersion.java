/*
 * Wraps a Firebase Timestamp to order read versions. Comparison, equality and hashing all defer to
 * the timestamp, so two versions with equal seconds and nanoseconds are interchangeable.
 */
package unnamed;

import com.google.firebase.Timestamp;

/** The server time a snapshot was read at; NONE is the version of a document never read. */
public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    /**
     * NONE sits at zero seconds and zero nanoseconds, so any version with a later timestamp
     * compares greater than it.
     */
    public static final SnapshotVersion NONE = new SnapshotVersion(new Timestamp(0L, 0));

    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    @Override
    public int compareTo(SnapshotVersion other) {
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SnapshotVersion && timestamp.equals(((SnapshotVersion) o).timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(seconds=" + timestamp.getSeconds() + ", nanos=" + timestamp.getNanoseconds() + ")";
    }
}
