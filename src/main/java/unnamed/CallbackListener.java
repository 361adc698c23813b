package unnamed;

/** Takes view callbacks. */
public interface CallbackListener {
    void onCallback(ViewCallback viewCallback);
}
