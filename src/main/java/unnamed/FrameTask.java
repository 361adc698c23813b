package unnamed;

/**
 * Work handed to the frame loop: execute runs it once when the frame it was queued for arrives.
 */
public interface FrameTask {
    void execute();
}
