package unnamed;

/** Holds the player whose analytics are reported. */
public final class PlayerHolder {
    public final AnalyticsPlayer player;

    public PlayerHolder(AnalyticsPlayer player) {
        this.player = player;
    }
}
