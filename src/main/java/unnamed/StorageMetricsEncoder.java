/*
 * Encodes a StorageMetricsHolder by writing its metrics under a single storageMetrics field
 * descriptor. The static block builds that descriptor once, tagged with a ProtoField entry from
 * ClassDescriptorFactory(1).
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements TypeAdapter {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

    public static final FieldDescriptor storageMetricsField;

    static {
        HashMap properties = CommonUtils.singletonMap(ProtoField.class, new ClassDescriptorFactory(1));
        storageMetricsField = new FieldDescriptor("storageMetrics", CommonUtils.unmodifiableCopy(properties));
    }

    @Override
    public final void encode(Object value, Object targetEncoder) throws IOException {
        // The value must be a StorageMetricsHolder and the target an Encoder; otherwise the casts
        // throw ClassCastException.
        StorageMetricsHolder holder = (StorageMetricsHolder) value;
        ((Encoder) targetEncoder).encode(storageMetricsField, holder.metrics);
    }
}
