/*
 * Wraps a volatile int state that reads as a boolean: any nonzero value counts as set, and
 * toString prints that boolean.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicFlag {
    public volatile int state;
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicFlag.class, "");

    public final boolean isSet() {
        return this.state != 0;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.isSet());
    }
}
