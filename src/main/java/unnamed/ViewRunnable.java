/*
 * Runnable that acts on a ViewTarget by mode. Mode 0 registers its callback. Any other mode
 * unregisters it, but only when both a registry flag and a debug setting are on.
 */
package unnamed;

public final class ViewRunnable implements Runnable {
    public final int mode;
    public final ViewTarget target;

    public ViewRunnable(ViewTarget viewTarget, int mode) {
        this.mode = mode;
        this.target = viewTarget;
    }

    @Override
    public final void run() {
        int viewState = this.mode;
        ViewTarget viewTarget = this.target;
        switch (viewState) {
            case 0:
                viewTarget.registerCallback();
                return;
            default:
                FlagKey flagKey = FlagRegistry.CALLBACK_FLAG;
                // If the registry returns null for this key, booleanValue() throws
                // NullPointerException. When either condition is false, nothing is done.
                if (((Boolean) FlagsHolder.INSTANCE.registry.get(flagKey)).booleanValue() && DebugSettings.INSTANCE.enabled) {
                    viewTarget.unregisterCallback();
                    return;
                }
                return;
        }
    }
}
