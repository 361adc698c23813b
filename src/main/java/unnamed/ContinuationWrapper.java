/*
 * Holds the suspended locals of a PlaybackRepository refresh call. Resuming stores the result,
 * sets the top bit of suspendState and calls refresh again with the same repository, false and
 * this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends lw1 {
    public PlaybackRepository savedRepository;
    public PlaybackResource savedResource;
    public boolean savedFlag;
    public Object result;
    public int suspendState;
    public final PlaybackRepository this$0;

    public ContinuationWrapper(PlaybackRepository playbackRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = playbackRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        suspendState |= Integer.MIN_VALUE;
        return PlaybackRepository.refresh(this.this$0, false, this);
    }
}
