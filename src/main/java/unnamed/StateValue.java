package unnamed;

/** A value kept by a {@link CurrentValueHolder}. */
public final class StateValue {
}
