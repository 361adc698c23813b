package unnamed;

/**
 * Marks one billing setup attempt. The state holder keeps the token of the attempt in force; a
 * callback carrying another token belongs to an older attempt.
 */
public final class ConnectionToken {
    public final long generation;
    public final long createdAt;

    public ConnectionToken(long generation, long createdAt) {
        this.generation = generation;
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return "ConnectionToken(" + generation + ")";
    }
}
