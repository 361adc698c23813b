package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/** A {@link Writer} that writes each element as an inline value. */
public interface StreamWriter extends Writer {
    /** The encoder of the element at index. */
    default Encoder encoderFor(SerialDescriptor descriptor, int index) {
        return encodeInlineElement(descriptor, index);
    }
}
