package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Starts a capture, and may suspend doing so. A SuspendContinuation2 resumes it by calling
 * startCapture again with itself, the sign bit of its label set: the call carries on from the
 * state saved there and answers the value or the suspension marker.
 */
public interface CaptureStarter {
    Object startCapture(Object input, Continuation continuation);
}
