package unnamed;

/** The continuation a suspending call takes last and resumes when its result is ready. */
public interface Continuation2 {
    /** The context of the coroutine this continuation belongs to. */
    Strategy getContext();

    /**
     * Resumes the suspended call with result: the value itself, or a failure made by Kotlin's
     * {@code ResultKt.createFailure}.
     */
    void resumeWith(Object result);
}
