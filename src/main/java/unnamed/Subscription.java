package unnamed;

/** What the store holds for a listened query: the cached server value and whether it is complete. */
public final class Subscription {
    public final ValueState node;
    public final boolean complete;

    public Subscription(ValueState node, boolean complete) {
        this.node = node;
        this.complete = complete;
    }
}
