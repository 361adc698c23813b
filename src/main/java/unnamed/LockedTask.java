package unnamed;

import java.util.concurrent.Executor;

/** Runs work under a GuardedState's lock, telling its listener first. */
public final class LockedTask {
    public final Object listener;
    public final Object state;

    public LockedTask(TaskListener listener, GuardedState state) {
        this.listener = listener;
        this.state = state;
    }

    public void submit(Executor executor, GuardedRunnable work) {
        executor.execute(new TaggedRunnable(6, this, work));
    }
}
