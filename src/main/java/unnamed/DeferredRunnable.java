/*
 * Runnable that runs a TaskQueue's tasks one hop later through the queue's executor. Kind 0 posts
 * a kind-1 copy of itself to that executor, and every other kind calls runTasks directly.
 */
package unnamed;

public final class DeferredRunnable implements Runnable
{
    public final int kind;
    public final TaskQueue owner;
    
    public DeferredRunnable(final TaskQueue owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final TaskQueue owner = this.owner;
        switch (kind) {
            // Kind 1, posted by case 0, ends up here.
            default: {
                owner.runTasks();
                return;
            }
            case 0: {
                // Re-posts itself on the owner's executor as kind 1.
                final DeferredRunnable deferredRunnable = new DeferredRunnable(owner, 1);
                owner.executor.execute(deferredRunnable);
                return;
            }
        }
    }
}
