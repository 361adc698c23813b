/*
 * Runnable posted for a ReactContextWatcher that either refreshes the watched context or flushes
 * the watcher, chosen by kind.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

public final class DelayedAction implements Runnable {

   public final int kind;
   public final ReactContextWatcher owner;


   public DelayedAction(ReactContextWatcher owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      ReactContextWatcher owner = this.owner;
      ReactContext context;
      // For a nonzero kind, the context is read and updated under the owner's lock, but
      // resolveContext runs outside it; when updateContext returns true, a kind-0 action is posted
      // so the flush runs later on the handler.
      if (kind != 0) {
         Object lock = owner.lock;
         synchronized(lock) {
            context = (ReactContext)owner.contextRef.get();
         }

         // A cleared reference skips the update and posts nothing.
         if (context != null) {
            ReactContext resolved = ReactContextWatcher.resolveContext(context);
            Object updateLock = owner.lock;
            synchronized(updateLock) {
               if (owner.updateContext(resolved)) {
                  owner.handler.post(new DelayedAction(owner, 0));
               }
            }
         }
      } else {
         ReactContextWatcher.flush(owner);
      }

   }
}
