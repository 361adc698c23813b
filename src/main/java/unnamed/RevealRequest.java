package unnamed;

import kotlin.jvm.functions.Function1;

/** One back transition waiting for its item to be revealed; callback hears true or false. */
public final class RevealRequest {
    public final Function1<Boolean, ?> callback;

    public RevealRequest(Function1<Boolean, ?> callback) {
        this.callback = callback;
    }
}
