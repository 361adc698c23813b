/*
 * Reads and writes StoredMessage values through one shared instance, with the message's default
 * instance as the fallback. Any exception while parsing yields that default instead of being
 * thrown, while writing delegates to the message and lets IOException through.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public final class ProtoSerializer implements StoreSerializer {
    public static final StoredMessage DEFAULT_VALUE;
    public static final ProtoSerializer INSTANCE = new ProtoSerializer();

    @Override
    public final Object getDefaultValue() {
        return DEFAULT_VALUE;
    }

    @Override
    public final Object readFrom(FileInputStream input) {
        try {
            return StoredMessage.parseFrom(input);
        } catch (Exception e) {
            return DEFAULT_VALUE;
        }
    }

    @Override
    public final void writeTo(Object t, OutputSink output) throws IOException {
        ((StoredMessage) t).writeTo(output);
    }

    static {
        StoredMessage defaultValue = StoredMessage.getDefaultInstance();
        // Calling getClass is a null check: it throws NullPointerException if no default instance
        // was returned.
        defaultValue.getClass();
        DEFAULT_VALUE = defaultValue;
    }
}
