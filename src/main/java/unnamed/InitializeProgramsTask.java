package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;

/**
 * Work the TV channels receiver runs off the main thread, chosen by kind. Kind 3 answers boot and
 * the provider's initialize request: the channel is created if missing and the saved programs are
 * published again.
 */
public final class InitializeProgramsTask implements ClockSupplier {
    private final Context context;
    private final int kind;

    public InitializeProgramsTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3:
                try {
                    TvChannelPublisher.publishSaved(this.context);
                } catch (Exception e) {
                    Log.w("TvChannels", "programs not initialized", e);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
