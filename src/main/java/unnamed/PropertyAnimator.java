package unnamed;

/**
 * The observer of one stream: the connection's callbacks reach the stream through it.
 */
public final class PropertyAnimator {
    public final FirestoreStream stream;

    public PropertyAnimator(FirestoreStream stream) {
        this.stream = stream;
    }
}
