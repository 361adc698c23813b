/*
 * Extends FutureProvider with a ListenableFuture getter and a FutureMetadata getter.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureProvider2 extends FutureProvider {
    ListenableFuture fetchFuture();

    FutureMetadata getMetadata();
}
