package unnamed;

/**
 * The memory a player may fill ahead of the playback position: at most budgetBytes, never
 * trimmed below floorBytes while playing, and backBufferMs of played media kept for seeking back.
 */
public final class ReadAheadBudget {
    public final int backBufferMs;
    public final long budgetBytes;
    public final long floorBytes;

    public ReadAheadBudget(int backBufferMs, long budgetBytes, long floorBytes) {
        this.backBufferMs = backBufferMs;
        this.budgetBytes = budgetBytes;
        this.floorBytes = floorBytes;
    }
}
