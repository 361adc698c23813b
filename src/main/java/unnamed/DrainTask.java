package unnamed;

import android.util.Log;

import java.io.IOException;

/** Drains a gateway's player stream to its renderer (kind 18), off the player's event thread. */
public final class DrainTask implements Runnable {
    public final PlayerState state;
    public final int kind;

    public DrainTask(PlayerState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            state.drain();
        } catch (IOException e) {
            // The renderer went away; what was left is dropped.
            Log.w("DLNA.gateway", "drain failed", e);
            state.chunks.clear();
        }
    }
}
