package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Writes a message's extensions in field-number order, one extension range at a time, so that they
 * fall between the declared fields around them.
 */
public final class ExtensionWriter {
    private final Iterator<Map.Entry<Integer, List<SerializableMessage>>> iterator;
    private Map.Entry<Integer, List<SerializableMessage>> next;

    public ExtensionWriter(AbstractMessage message) {
        this.iterator = message.extensions.entrySet().iterator();
        this.next = this.iterator.hasNext() ? this.iterator.next() : null;
    }

    /**
     * Writes the extensions not written yet whose field numbers are below end, each value as a
     * length-delimited field.
     */
    public void writeUntil(int end, MessageWriter output) {
        while (this.next != null && this.next.getKey() < end) {
            int fieldNumber = this.next.getKey();
            for (SerializableMessage value : this.next.getValue()) {
                output.writeMessage(fieldNumber, value);
            }
            this.next = this.iterator.hasNext() ? this.iterator.next() : null;
        }
    }
}
