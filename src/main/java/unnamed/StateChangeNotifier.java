/*
 * Runnable that replays one state transition of a PlaybackController to its VideoStateCallbacks
 * under the controller's lock. It captures the old and new state numbers and flag values at
 * construction; run marks the controller started on the first entry into state 1 and calls the
 * callbacks in a fixed order: start, then entry into state 1, 2 or 3, then the flag change.
 */
package unnamed;

import android.os.RemoteException;

public final class StateChangeNotifier implements Runnable
{
    public final PlaybackController owner;
    public final int oldState;
    public final int newState;
    public final boolean oldFlag;
    public final boolean newFlag;
    
    public StateChangeNotifier(final PlaybackController owner, final int oldState, final int newState, final boolean oldFlag, final boolean newFlag) {
        this.owner = owner;
        this.oldState = oldState;
        this.newState = newState;
        this.oldFlag = oldFlag;
        this.newFlag = newFlag;
    }
    
    @Override
    public final void run() {
        final PlaybackController controller = this.owner;
        final int oldState = this.oldState;
        final int state = this.newState;
        final boolean oldFlag = this.oldFlag;
        final boolean newFlag = this.newFlag;
        synchronized (controller.lock) {
            final boolean wasStarted = controller.started;
            // The first switch to state 1 also counts as the start.
            final boolean startNow = !wasStarted && state == 1;
            // Per-state callbacks fire only on an actual change; for example, old 1 and new 1 on a
            // controller not yet started fires zze alone, while old 0 and new 1 fires zze then
            // zzf.
            final boolean stateChanged = oldState != state;
            final boolean changedTo1 = stateChanged && state == 1;
            final boolean changedTo2 = stateChanged && state == 2;
            final boolean changedTo3 = stateChanged && state == 3;
            // started is set before any callback runs and is never cleared here, so a later
            // failing callback cannot make the start fire again.
            controller.started = (wasStarted || startNow);
            try {
                if (startNow) {
                    // callbacks is read again for each event and may be null, in which case that
                    // event is skipped.
                    final VideoStateCallbacks callbacks = controller.callbacks;
                    if (callbacks != null) {
                        callbacks.zze();
                    }
                }
                if (changedTo1) {
                    final VideoStateCallbacks callbacks = controller.callbacks;
                    if (callbacks != null) {
                        callbacks.zzf();
                    }
                }
                if (changedTo2) {
                    final VideoStateCallbacks callbacks = controller.callbacks;
                    if (callbacks != null) {
                        callbacks.zzg();
                    }
                }
                if (changedTo3) {
                    final VideoStateCallbacks callbacks = controller.callbacks;
                    if (callbacks != null) {
                        callbacks.zzh();
                    }
                    // The delegate is notified of a change to state 3 whether or not callbacks is
                    // set.
                    controller.delegate.notifyEnded();
                }
                if (oldFlag != newFlag) {
                    final VideoStateCallbacks callbacks = controller.callbacks;
                    if (callbacks != null) {
                        callbacks.onFlagChanged(newFlag);
                    }
                }
            }
            catch (RemoteException ex) {
                // A RemoteException from one callback skips the remaining callbacks of this run
                // and is only reported, not rethrown.
                ErrorReporter.report("#007 Could not call remote method.", ex);
            }
        }
    }
}
