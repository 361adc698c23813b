package unnamed;

public interface Cancellable {
    static void dispose(Cancellable cancellable) {
        ((CancellableTask) cancellable).cancel(null);
    }
}
