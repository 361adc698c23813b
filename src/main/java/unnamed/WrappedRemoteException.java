package unnamed;

/** Carries any failure of a remote client call, to be unwrapped by the caller. */
public final class WrappedRemoteException extends Exception {
    public WrappedRemoteException(Throwable cause) {
        super(cause);
    }
}
