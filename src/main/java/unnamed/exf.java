package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Turns a request to the on-device generative model into a future. */
public final class exf {

    private exf() {
    }

    public static zt0 a(CallbackToFutureAdapter.Resolver resolver) {
        return new zt0(CallbackToFutureAdapter.getFuture(resolver));
    }
}
