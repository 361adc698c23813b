package unnamed;

/** Who made a change: this client's user, or the server. */
public final class OperationSource {
    public final boolean fromUser;

    public OperationSource(boolean fromUser) {
        this.fromUser = fromUser;
    }

    @Override
    public String toString() {
        return "OperationSource{fromUser=" + this.fromUser + "}";
    }
}
