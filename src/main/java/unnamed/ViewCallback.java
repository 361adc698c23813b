package unnamed;

/**
 * A callback about a view that CompositeListener hands to each of its listeners. Other code builds
 * it as a merged class (a kind and what that kind was built with); the listeners here only pass it
 * on or keep it.
 */
public class ViewCallback {
    /** Which merged callback this is. */
    public final int kind;
    /** The first and second things the kind was built with. */
    public final Object first;
    public final Object second;

    public ViewCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
