package unnamed;

/** The tag (0..15) of the state a counted operation was started in. */
public final class StateTag {
    public final int value;

    public StateTag(int value) {
        if (value < 0 || value > 15) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.value = value;
    }
}
