package unnamed;

/**
 * One change to the synced data: first is its kind (server overwrite, user overwrite or the ack of
 * a user write), second the data written (null for an ack), third the path it applies at, relative
 * to where it is being applied.
 */
public final class Triplet {
    public static final int SERVER_OVERWRITE = 0;
    public static final int USER_OVERWRITE = 1;
    public static final int ACK_USER_WRITE = 2;

    public final Integer first;
    public final ValueState second;
    public final TreePath third;

    public Triplet(Integer first, ValueState second, TreePath third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public boolean fromServer() {
        return this.first.intValue() == SERVER_OVERWRITE;
    }

    /** The same change seen from the child at key, or null when it does not reach that child. */
    public Triplet forChild(OperatorContext key) {
        if (this.third.isEmpty()) {
            return new Triplet(this.first, this.second != null ? this.second.child(key) : null, TreePath.EMPTY);
        }
        if (this.third.front().equals(key)) {
            return new Triplet(this.first, this.second, this.third.popFront());
        }
        return null;
    }

    @Override
    public String toString() {
        return "Operation{kind=" + this.first + ", path=" + this.third + "}";
    }
}
