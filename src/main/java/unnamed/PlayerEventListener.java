package unnamed;

/**
 * Told of a player's changes: the item it plays (onFirst), its state on that item (onSecond), its
 * playlist (onThird) and timed metadata (onBatch).
 */
public interface PlayerEventListener {
    void onFirst(MediaItemInfo item);

    void onSecond(ItemState state);

    void onThird(PlayerSource source);

    void onBatch(SampleBatch metadata);
}
