package unnamed;

/** Holds the latest value it was handed; each new one replaces the last. */
public final class CurrentValueHolder {
    public StateValue current;
}
