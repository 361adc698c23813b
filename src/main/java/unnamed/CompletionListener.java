package unnamed;

/** Told once when the work it waits on has finished. */
public interface CompletionListener {
    void onComplete();
}
