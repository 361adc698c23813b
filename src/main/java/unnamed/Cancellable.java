/*
 * Lets a cancellable be disposed by cancelling it as a coroutine Job.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface Cancellable {
    static void dispose(Cancellable cancellable) {
        ((Job) cancellable).cancel(null);
    }
}
