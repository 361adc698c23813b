package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** What an encoded value looks like, as kotlinx.serialization's descriptor says it. */
public class TypeDescriptor {
    public final SerialDescriptor descriptor;

    public TypeDescriptor(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
