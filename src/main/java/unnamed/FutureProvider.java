/*
 * Hands out a PendingFuture through its single getFuture method.
 */
package unnamed;

public interface FutureProvider {
    PendingFuture getFuture();
}
