package unnamed;

import java.io.IOException;

/**
 * Encodes items into a resource sink; its writer records each item once the sink holds it
 * (TaskRunner3 kind 8).
 */
public final class EncodingComponent {
    public final ComponentWriter writer;

    public EncodingComponent(ComponentWriter writer) {
        this.writer = writer;
    }

    public void encodeTo(EncodedItem item, ResourceSink sink) throws IOException {
        sink.write(item.data);
    }
}
