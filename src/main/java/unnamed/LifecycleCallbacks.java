/*
 * Callback contract for state changes and for close and pause notifications.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStateChanged(StateEvent event);
    void onClose();
    void onPause();
}
