package unnamed;

/** Told when its listener fires (ActionRunnable kind 2). */
public interface CallbackA {
    void onListener();
}
