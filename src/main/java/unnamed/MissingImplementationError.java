package unnamed;

/** Thrown by an operation that has no implementation (like Kotlin's NotImplementedError, which is final). */
public final class MissingImplementationError extends Error {
    public MissingImplementationError(String message) {
        super(message);
    }
}
