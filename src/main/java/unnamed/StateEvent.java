package unnamed;

/** Describes one state transition handed to {@link LifecycleCallbacks#onStateChanged}. */
public final class StateEvent {
}
