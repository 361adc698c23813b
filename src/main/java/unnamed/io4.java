package unnamed;

/** Failures of work run on a background thread, which has no caller to hand them to. */
public final class io4 {
    private io4() {
    }

    /**
     * Hands failure on to the thread as an unchecked exception; an interrupt is first set on the
     * thread again, so that it stays visible to what runs after.
     */
    public static void j(Throwable failure) {
        if (failure instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        throw new IllegalStateException(failure);
    }
}
