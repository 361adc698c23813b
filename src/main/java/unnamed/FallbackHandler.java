package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * One way of answering a request when the ways before it failed. A processor tries its handlers
 * in the order that the handlerKeys flag lists their keys.
 */
public interface FallbackHandler {
    /** Comma-separated keys of the handlers to try, in order; none by default. */
    FlagKey handlerKeys = new FlagKey("request_fallback_handler_keys", "");

    ListenableFuture handle(RequestContext request);
}
