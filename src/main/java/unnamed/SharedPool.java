package unnamed;

/** The pool of memory shared by the image caches; made on first use. */
public final class SharedPool {
    public static SharedPool sharedInstance;

    public final int kind;

    public SharedPool(int kind) {
        this.kind = kind;
    }
}
