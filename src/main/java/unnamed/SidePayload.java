package unnamed;

/** The argument CallbackDispatcher kind 9 receives: a wrapper around the value it combines. */
public final class SidePayload {
    public final Object content;

    public SidePayload(Object content) {
        this.content = content;
    }

    /** The wrapped value; a null payload throws NullPointerException. */
    public static Object extract(SidePayload payload) {
        return payload.content;
    }
}
