/*
 * Firebase ObjectEncoder that writes a key/value entry as two string fields, "key" then "value",
 * through a single shared instance.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class KeyValueEncoder
        implements ObjectEncoder {

    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    @Override
    public final void encode(Object objekt, Object objekt1) throws IOException {
        KeyValueEntry messagingEventPayload = (KeyValueEntry) objekt;
        ObjectEncoderContext encoder = (ObjectEncoderContext) objekt1;
        // The entry must be a KeyValueEntryImpl; any other KeyValueEntry fails with
        // ClassCastException.
        String key = ((KeyValueEntryImpl) messagingEventPayload).key;
        encoder.add(KEY, key);
        String value = ((KeyValueEntryImpl) messagingEventPayload).value;
        encoder.add(VALUE, value);
    }
}
