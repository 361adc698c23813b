package unnamed;

import kotlinx.serialization.internal.InlineClassDescriptorKt;

/** Builds the descriptors of inline classes that wrap one primitive. */
public final class InlineDescriptors {
    private InlineDescriptors() {
    }

    /** The descriptor of the inline class named name, encoded as the primitive that primitive writes. */
    public static InlineDescriptor create(ByteValueSerializer primitive, String name) {
        return new InlineDescriptor(InlineClassDescriptorKt.InlinePrimitiveDescriptor(name, primitive.serializer));
    }
}
