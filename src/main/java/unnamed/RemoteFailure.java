package unnamed;

/** The answer of a remote request that failed, with the failure's code. */
public final class RemoteFailure {
    public final int code;

    public RemoteFailure(int code) {
        this.code = code;
    }
}
