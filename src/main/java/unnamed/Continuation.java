package unnamed;

/**
 * Work that runs once a {@link Task2} completes, on the completing thread; it gets the task and
 * may throw.
 */
public interface Continuation {
    Object run(Task2 task) throws Exception;
}
