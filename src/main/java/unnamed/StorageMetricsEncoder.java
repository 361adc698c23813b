/*
 * Encodes a StorageMetricsHolder for the Firebase encoders library by writing its metrics as a
 * single field, storageMetrics. That field's descriptor is built once, when the class loads, from
 * a Protobuf property map made by ClassMapper.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

    public static final FieldDescriptor storageMetricsField;

    static {
        HashMap properties = ClassMapper.bind(Protobuf.class, new ValueCodec(1));
        storageMetricsField = ClassMapper.descriptor("storageMetrics", CommonUtils.unmodifiableCopy(properties));
    }

    @Override
    public final void encode(Object value, Object targetEncoder) throws IOException {
        // The cast throws ClassCastException for any value that is not a StorageMetricsHolder.
        StorageMetricsHolder holder = (StorageMetricsHolder) value;
        ((ObjectEncoderContext) targetEncoder).add(storageMetricsField, holder.metrics);
    }
}
