package unnamed;

/**
 * Something that posts work to its own handler: handlePost runs that work on the handler's thread
 * once the posted callback comes due.
 */
public abstract class PostTarget {
    /** The work that was posted; runs on the handler's thread. */
    protected abstract void onPosted();

    public static void handlePost(PostTarget owner) {
        owner.onPosted();
    }
}
