package unnamed;

/**
 * Stands in for an intercepted continuation once it has been released: the coroutine it belonged
 * to is complete, so neither its context nor a resumption may be asked of it any more.
 */
public final class rm1 implements Continuation2 {
    public static final rm1 b = new rm1();

    private rm1() {
    }

    @Override
    public Strategy getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
