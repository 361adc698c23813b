/*
 * Holds a request code, a target holder, lifecycle counters, a started flag and a current and a
 * pending React lifecycle state.
 */
package unnamed;

import com.facebook.react.common.LifecycleState;

public final class ResumeState {
    public ConfigHolder2 target;
    public int createdCount;
    public int visibleCount;
    public int startedCount;
    public int resumedCount;
    public boolean started;
    public LifecycleState currentState;
    public LifecycleState pendingState;
    public int requestCode;

    public ResumeState(int requestCode, ConfigHolder2 target) {
        this.requestCode = requestCode;
        this.target = target;
        this.started = false;
        this.currentState = LifecycleState.RESUMED;
        this.pendingState = LifecycleState.RESUMED;
    }

    /**
     * Same as the two-argument form, except that started is true; v is not stored.
     */
    public ResumeState(int requestCode, ConfigHolder2 target, int v) {
        this.requestCode = requestCode;
        this.target = target;
        this.started = true;
        this.currentState =  LifecycleState.RESUMED;
        this.pendingState =  LifecycleState.RESUMED;
    }

    /**
     * Leaves every count at 0, started false, and target and both states null.
     */
    public ResumeState() {
        //noop
    }
}
