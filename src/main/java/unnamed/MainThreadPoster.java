package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread through the main-looper handler its owner keeps in third. */
public final class MainThreadPoster implements Executor {
    public final MultiHandler owner;

    public MainThreadPoster(MultiHandler owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable runnable) {
        ((Handler) this.owner.third).post(runnable);
    }
}
