package unnamed;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.internal.bolts.Task;

/**
 * A Runnable whose work is picked by {@code kind}; {@code first} and {@code second} are the
 * captured objects.
 */
public final class Runner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public Runner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** The third and fourth captured objects and a flag, for the kinds that need them. */
    public Object third;
    public Object fourth;
    public boolean flag;

    public Runner(Object first, Object second, Object third, Object fourth, int kind, boolean flag) {
        this(kind, first, second);
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                // A page posted a message through the web view's bridge: JS gets it with the
                // page's current address.
                WebViewHost host = ((WebViewBridge) this.first).host;
                host.onMessage((String) this.second, host.getUrl());
                return;
            }
            case 13: {
                // The React host's instance-creation task failed: its error goes to the host's
                // exception handler. A faulted task always carries an error.
                ReactHostImpl host = (ReactHostImpl) this.first;
                Exception error = ((Task) this.second).getError();
                if (error == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                host.handleHostException$ReactAndroid_release(error);
                return;
            }
            case 29: {
                // A store load: first the store, second the reference the result goes to, third
                // the latch released afterwards, fourth the bundle of changes; flag is a dry run.
                Latch latch = (Latch) this.third;
                try {
                    ((java.util.concurrent.atomic.AtomicReference) this.second).set(((Store) this.first).apply((android.os.Bundle) this.fourth, this.flag));
                } finally {
                    latch.release();
                }
                return;
            }
            default:
                throw new IllegalStateException("Runner has no work of kind " + this.kind);
        }
    }
}
