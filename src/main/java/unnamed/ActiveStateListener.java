package unnamed;

/** Told when its owner becomes active or stops being active. */
public interface ActiveStateListener {
    void onActiveChanged(boolean active);
}
