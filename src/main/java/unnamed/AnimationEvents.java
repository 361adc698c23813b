package unnamed;

/** Told when an animation starts, is cancelled and ends (after a cancel too). */
public interface AnimationEvents {
    void onStart();

    void onCancel();

    void onEnd();
}
