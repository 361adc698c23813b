package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

/** Reads the elements of a structure, as kotlinx.serialization's CompositeDecoder. */
public interface Reader2 extends CompositeDecoder {
    /** The decoder of the element at index, read as the inline value it is. */
    default Decoder decoderFor(SerialDescriptor descriptor, int index) {
        return decodeInlineElement(descriptor, index);
    }
}
