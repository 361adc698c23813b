package unnamed;

/**
 * The error a {@link Task2} fails with when its work never ran; kind 5: the executor refused the
 * work, and cause is what the executor threw.
 */
public final class TaskError extends Exception {
    public final int kind;

    public TaskError(int kind, Exception cause) {
        super(kind == 5 ? "The executor refused the task's work" : "Task failed (kind " + kind + ")", cause);
        this.kind = kind;
    }
}
