package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** Decides how element names of a descriptor are matched under a JSON format's settings. */
public final class NamingValidator {
    private NamingValidator() {
    }

    /** True when the descriptor is an enum and the format matches enum names ignoring case. */
    public static boolean validate(Parent parent, SerialDescriptor descriptor) {
        return parent.config.decodeEnumsCaseInsensitive && descriptor.getKind() == SerialKind.ENUM.INSTANCE;
    }
}
