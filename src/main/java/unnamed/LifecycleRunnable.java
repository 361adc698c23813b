/*
 * Runs one of two one-time actions on a SystemBarStyleManager, chosen by kind. Kind 0 dismisses
 * the manager, and any other kind enables it. Both actions check the manager's flags first, so a
 * repeated run does nothing. Once the manager is dismissed it can never be enabled. The context is
 * read through a Reference and may already be gone.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;

import java.lang.ref.Reference;

public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final SystemBarStyleManager manager;

    public LifecycleRunnable(SystemBarStyleManager systemBarStyleManager, int i) {
        this.kind = i;
        this.manager = systemBarStyleManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean onHostResume;
        switch (this.kind) {
            case 0:
                SystemBarStyleManager systemBarStyleManager = this.manager;
                Reference contextRef = systemBarStyleManager.contextRef;
                // Setting isDismissed first makes the teardown run only once.
                if (!systemBarStyleManager.isDismissed) {
                    systemBarStyleManager.isDismissed = true;
                    ReactApplicationContext context = (ReactApplicationContext) contextRef.get();
                    // Without a live context, listener removal is skipped, but onHostDestroy, the
                    // colour reset and clearing the reference still happen.
                    if (context != null) {
                        context.removeLifecycleEventListener(systemBarStyleManager);
                    }
                    systemBarStyleManager.onHostDestroy();
                    systemBarStyleManager.colors = null;
                    contextRef.clear();
                    return;
                }
                return;
            default:
                SystemBarStyleManager systemBarStyleManager2 = this.manager;
                // Enabling happens at most once and never after a dismissal.
                if (!systemBarStyleManager2.isEnabled && !systemBarStyleManager2.isDismissed) {
                    // isEnabled is set even if the context turns out to be gone, so later enable
                    // runs do nothing.
                    systemBarStyleManager2.isEnabled = true;
                    Reference reference = systemBarStyleManager2.contextRef;
                    ReactApplicationContext reactApplicationContext = (ReactApplicationContext) reference.get();
                    if (reactApplicationContext != null) {
                        // Records whether the host is already resumed when the listener is
                        // registered.
                        if (reactApplicationContext.getLifecycleState() != LifecycleState.RESUMED) {
                            onHostResume = false;
                        } else {
                            onHostResume = true;
                        }
                        systemBarStyleManager2.isResumed = onHostResume;
                        reactApplicationContext.addLifecycleEventListener(systemBarStyleManager2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
