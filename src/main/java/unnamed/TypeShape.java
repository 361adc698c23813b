package unnamed;

import expo.modules.kotlin.types.descriptors.RawTypeDescriptor;

/**
 * A type made ready for converting values, resting on expo's {@link RawTypeDescriptor}: a simple
 * type, a type with arguments, or a star.
 */
public abstract class TypeShape {
    /** Expo's description of the type. */
    public final RawTypeDescriptor raw;

    protected TypeShape(RawTypeDescriptor raw) {
        this.raw = raw;
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
