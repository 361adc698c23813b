package unnamed;

/** The value of a slot that holds nothing yet. */
public final class EmptySentinel {
    EmptySentinel() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
