package unnamed;

/** Whether a feature is switched on. */
public interface EnabledState {
    boolean isEnabled();
}
