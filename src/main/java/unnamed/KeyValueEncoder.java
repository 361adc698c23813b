/*
 * Writes a key-value entry through an EncoderContext as two fields named "key" and "value", using
 * one shared stateless INSTANCE. encode needs a KeyValueEntryImpl and an EncoderContext and fails
 * with ClassCastException on other types.
 */
package unnamed;

import java.io.IOException;

public final class KeyValueEncoder
        implements EntryEncoder {

    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
    public static final FieldKey KEY = FieldKey.of("key");
    public static final FieldKey VALUE = FieldKey.of("value");

    @Override
    public final void encode(Object objekt, Object objekt1) throws IOException {
        KeyValueEntry messagingEventPayload = (KeyValueEntry) objekt;
        EncoderContext encoder = (EncoderContext) objekt1;
        String key = ((KeyValueEntryImpl) messagingEventPayload).key;
        encoder.add(KEY, key);
        String value = ((KeyValueEntryImpl) messagingEventPayload).value;
        encoder.add(VALUE, value);
    }
}
