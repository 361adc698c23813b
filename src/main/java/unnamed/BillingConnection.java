/*
 * Shares the listener and the closed flag under the object's lock, and posts reconnects to a
 * main-looper handler so each retry runs on the main thread. Callbacks copy the listener under the
 * lock and call it outside it, so a listener's own code never runs while the lock is held.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Keeps one BillingClient connected: start() connects it, and each time the service disconnects
 * it connects again after retryDelay ms, until close(). Results go to the listener given to
 * start().
 */
public final class BillingConnection implements BillingClientStateListener {
    public final BillingClient client;
    public final long retryDelay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BillingClientStateListener listener;
    private boolean closed;

    public BillingConnection(BillingClient client, long retryDelay) {
        this.client = client;
        this.retryDelay = retryDelay;
    }

    public final synchronized void start(BillingClientStateListener listener) {
        this.listener = listener;
        // Clearing closed lets a closed connection be started again.
        this.closed = false;
        client.startConnection(this);
    }

    public final synchronized void close() {
        closed = true;
        // Passing null drops every pending reconnect the handler holds.
        handler.removeCallbacksAndMessages(null);
        client.endConnection();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        BillingClientStateListener target;
        synchronized (this) {
            target = listener;
        }
        if (target != null) {
            target.onBillingSetupFinished(billingResult);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingClientStateListener target;
        synchronized (this) {
            target = listener;
            if (!closed) {
                handler.postDelayed(() -> {
                    synchronized (BillingConnection.this) {
                        // Checked again when the retry runs, since close() may come after the post
                        // but before it.
                        if (!closed) {
                            client.startConnection(BillingConnection.this);
                        }
                    }
                }, retryDelay);
            }
        }
        // The listener hears of the disconnect after the retry is scheduled.
        if (target != null) {
            target.onBillingServiceDisconnected();
        }
    }
}
