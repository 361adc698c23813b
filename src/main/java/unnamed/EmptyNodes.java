package unnamed;

/** The empty data node. */
public final class EmptyNodes {
    private EmptyNodes() {
    }

    public static final ValueState EMPTY = ValueState.EMPTY;
}
