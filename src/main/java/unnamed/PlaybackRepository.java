package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Where playback resources come from; refresh and fetchFrom may suspend. A continuation that
 * resumes them calls the same method again with itself, the sign bit of its label set, and the
 * call carries on from the state saved there, answering the value or the suspension marker.
 */
public interface PlaybackRepository {
    Object refresh(boolean force, Continuation continuation);

    Object fetchFrom(Continuation continuation);

    /** Calls repository's refresh: the way a ContinuationWrapper re-enters it. */
    static Object refresh(PlaybackRepository repository, boolean force, Continuation continuation) {
        return repository.refresh(force, continuation);
    }
}
