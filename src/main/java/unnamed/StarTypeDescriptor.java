package unnamed;

import expo.modules.kotlin.types.descriptors.RawTypeDescriptor;

/** The shape of a star projection, resting on expo's own star descriptor. */
public final class StarTypeDescriptor extends TypeShape {
    public static final StarTypeDescriptor INSTANCE = new StarTypeDescriptor();

    private StarTypeDescriptor() {
        super(RawTypeDescriptor.Star.INSTANCE);
    }
}
