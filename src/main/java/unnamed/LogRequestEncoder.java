/*
 * Firebase ObjectEncoder that writes a log-request wrapper as one field, "logRequest", holding its
 * list of requests. A single shared instance serves all callers.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder instance = new LogRequestEncoder();
    public static final FieldDescriptor logRequestKey = FieldDescriptor.of("logRequest");

    @Override // unnamed.TypeAdapter
    public final void encode(Object obj, Object obj2) throws IOException {
        LogRequestWrapper logRequestWrapper = (LogRequestWrapper) obj;
        ObjectEncoderContext encoder = (ObjectEncoderContext) obj2;
        // Throws ClassCastException if the wrapper is not a LogRequestBatch.
        encoder.add(logRequestKey, ((LogRequestBatch) logRequestWrapper).logRequests);
    }
}
