package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The descriptor of an inline (value) class: it is encoded as the one value it wraps, under the
 * class's own name.
 */
public final class InlineDescriptor extends TypeDescriptor {
    public InlineDescriptor(SerialDescriptor descriptor) {
        super(descriptor);
    }
}
