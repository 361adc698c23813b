package unnamed;

import android.content.Context;

/** Starts a launcher's primary component with the request and the launcher's ad loader. */
public final class LaunchTask implements Runnable {
    public final ExecutorLauncher launcher;
    public final Context context;
    public final LaunchRequest request;

    public LaunchTask(ExecutorLauncher launcher, Context context, LaunchRequest request) {
        this.launcher = launcher;
        this.context = context;
        this.request = request;
    }

    @Override
    public final void run() {
        this.launcher.primary.launch(this.context, this.request, this.launcher.secondary);
    }
}
