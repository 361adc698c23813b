package unnamed;

/**
 * Something that is either running or not.
 */
public interface RunningState {
    boolean isRunning();
}
