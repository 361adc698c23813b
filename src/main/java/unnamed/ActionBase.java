package unnamed;

/**
 * A flow operator over an upstream flow (parent), run in a context (strategy) with a buffer of the
 * given capacity and overflow policy; create makes the same operator with other settings.
 */
public abstract class ActionBase implements FlowAction {
    public final int capacity;
    public final Options options;
    public final Strategy strategy;
    public final FlowAction parent;

    public ActionBase(int capacity, Options options, Strategy strategy, FlowAction parent) {
        this.capacity = capacity;
        this.options = options;
        this.strategy = strategy;
        this.parent = parent;
    }

    public abstract FlowAction create(Strategy strategy, int capacity, Options options);
}
