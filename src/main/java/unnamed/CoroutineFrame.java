package unnamed;

/** A frame of a suspended coroutine that can name the frame of its caller, for stack traces. */
public interface CoroutineFrame {
    /** The caller's frame, or null when the caller is not such a frame. */
    CoroutineFrame getCallerFrame();
}
