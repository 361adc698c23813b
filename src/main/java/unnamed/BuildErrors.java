package unnamed;

/** Fails a key build whose inputs do not fit together. */
public final class BuildErrors {
    private BuildErrors() {
    }

    /** Always throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
