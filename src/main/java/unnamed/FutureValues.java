package unnamed;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads completed futures, handed on to Guava's Futures. */
public abstract class FutureValues {
    /** The value of a done future, without waiting; a future not yet done throws. */
    public static Object getDone(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }
}
