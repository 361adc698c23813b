package unnamed;

/**
 * A refresh that was put off until the current work ends; execute runs it once and clears the
 * scheduled flag first so the refresh may schedule another.
 */
public final class DeferredRefresh {
    public final Runnable refresh;
    public boolean scheduled;

    public DeferredRefresh(Runnable refresh) {
        this.refresh = refresh;
    }

    public static void execute(DeferredRefresh deferred) {
        deferred.scheduled = false;
        deferred.refresh.run();
    }
}
