/*
 * Callback invoked once a signal is ready.
 */
package unnamed;

public interface SignalCallback {
    void onSignalReady();
}
