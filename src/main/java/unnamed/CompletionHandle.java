package unnamed;

/**
 * Something waiting to be told that its work is done; SuccessTaskListener completes the handle
 * a task succeeds with.
 */
public interface CompletionHandle {
    void complete();
}
