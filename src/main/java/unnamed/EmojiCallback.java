package unnamed;

/** Told how loading the emoji font ended. */
public abstract class EmojiCallback {
    public abstract void onLoaded();

    public abstract void onFailed(Throwable error);
}
