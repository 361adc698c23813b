package unnamed;

/**
 * Runs on the camera executor while a provider shuts down: forgets the cameras it had bound, held
 * in the bundle's entries and extra.
 */
public final class ResponseHandler implements Runnable {
    public final StateBundle bundle;
    public final int kind;

    public ResponseHandler(StateBundle bundle, int kind) {
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (this.bundle.first) {
            ((java.util.Map) this.bundle.entries).clear();
            ((java.util.Set) this.bundle.extra).clear();
        }
    }
}
