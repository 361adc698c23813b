/*
 * A stateless encoder, shared through its single instance, that writes a log request wrapper as
 * one field named logRequest that holds its list of requests.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements TypeAdapter {
    public static final LogRequestEncoder instance = new LogRequestEncoder();
    public static final FieldName logRequestKey = FieldName.of("logRequest");

    @Override // unnamed.TypeAdapter
    public final void encode(Object obj, Object obj2) throws IOException {
        LogRequestWrapper logRequestWrapper = (LogRequestWrapper) obj;
        Encoder encoder = (Encoder) obj2;
        // The wrapper is cast to LogRequestBatch, so any other wrapper type throws
        // ClassCastException here.
        encoder.add(logRequestKey, ((LogRequestBatch) logRequestWrapper).logRequests);
    }
}
