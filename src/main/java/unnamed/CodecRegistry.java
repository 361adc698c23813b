package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** The serializer of an array's elements, and the descriptor of the array it makes up. */
public final class CodecRegistry {
    public final KSerializer<?> element;
    public final SerialDescriptor arrayDescriptor;

    public CodecRegistry(KSerializer<?> element) {
        this.element = element;
        this.arrayDescriptor = SerialDescriptorsKt.listSerialDescriptor(element.getDescriptor());
    }
}
