package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;

/**
 * The user took a program off the home screen. Kind 0 is a preview program of the channel, kind 1
 * a Watch Next program; either is deleted and kept out of later publishes.
 */
public final class ProgramRemovalTask implements ClockSupplier {
    private final Context context;
    private final long programId;
    private final int kind;

    public ProgramRemovalTask(Context context, long programId, int kind) {
        this.context = context;
        this.programId = programId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        boolean watchNext;
        switch (this.kind) {
            case 0:
                watchNext = false;
                break;
            case 1:
                watchNext = true;
                break;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
        try {
            TvChannelPublisher.removeProgram(this.context, this.programId, watchNext);
        } catch (RuntimeException e) {
            Log.w("TvChannels", "program " + this.programId + " not removed", e);
        }
        return Unit.INSTANCE;
    }
}
