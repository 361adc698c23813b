package unnamed;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/**
 * A camera output that streams frames to frameListener on target. The source and mirror mode are
 * set when the output is attached.
 */
public final class StreamOutput {
    public final Executor target;
    public volatile Function1 frameListener;
    public volatile FrameSource source;
    /** The camera's MirrorMode for this output, set when it is attached. */
    public volatile Object mirrorMode;

    public StreamOutput(Executor target, Function1 frameListener) {
        this.target = target;
        this.frameListener = frameListener;
    }
}
