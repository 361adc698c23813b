package unnamed;

/**
 * A reference from a target (a view the app listens to) to a document it holds. References
 * order by key, then by target id.
 */
public final class gw2 implements Comparable<gw2> {
    public final DocumentKey key;
    public final int targetId;

    public gw2(DocumentKey key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }

    @Override
    public int compareTo(gw2 other) {
        int byKey = key.compareTo(other.key);
        return byKey != 0 ? byKey : Integer.compare(targetId, other.targetId);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof gw2)) {
            return false;
        }
        gw2 other = (gw2) o;
        return targetId == other.targetId && key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + targetId;
    }
}
