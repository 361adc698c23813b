package unnamed;

/**
 * A progress value for the focused item, kept while the rail scrolls and applied once it rests:
 * the progress scope, the item key, the focus epoch it belongs to, the value and its command token.
 */
public final class FocusSnapshot {
    public final String scope;
    public final String itemKey;
    public final long epoch;
    public final float progress;
    public final double token;

    public FocusSnapshot(String scope, String itemKey, long epoch, float progress, double token) {
        this.scope = scope;
        this.itemKey = itemKey;
        this.epoch = epoch;
        this.progress = progress;
        this.token = token;
    }
}
