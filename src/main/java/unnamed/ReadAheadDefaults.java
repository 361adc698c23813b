package unnamed;

/**
 * Limits of a player's memory read-ahead: how far past the playback position it may load, and the
 * least it keeps loading for once it has gone past the load control's own maximum.
 */
public final class ReadAheadDefaults {
    public static final ReadAheadDefaults INSTANCE = new ReadAheadDefaults();

    /** Read-ahead stops 600 s past the playback position. */
    public final long maxReadAheadUs = 600_000_000L;
    /** Below 60 s buffered the read-ahead always continues while the budget allows. */
    public final long minReadAheadUs = 60_000_000L;

    private ReadAheadDefaults() {
    }
}
